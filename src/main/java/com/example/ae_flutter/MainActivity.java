/*
 * Declares an activity that adds nothing to BaseEngineActivity.
 */
package com.example.ae_flutter;

import embedding.BaseEngineActivity;

public final class MainActivity extends BaseEngineActivity {
}
