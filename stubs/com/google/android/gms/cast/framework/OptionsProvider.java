// Stand-in for Cast's OptionsProvider (com.google.android.gms.cast.framework.OptionsProvider).
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

import castframework.CastSettings;

public interface OptionsProvider {
    CastSettings getCastOptions(Context context);

    List<com.google.android.gms.internal.cast.f_2> getAdditionalSessionProviders(Context context);
}
