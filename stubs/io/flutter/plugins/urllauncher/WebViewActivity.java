// Stand-in for url_launcher's WebViewActivity: a plain activity (the code only finishes it on "close action").
package io.flutter.plugins.urllauncher;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
