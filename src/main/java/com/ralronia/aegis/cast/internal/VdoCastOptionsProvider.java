/*
 * Supplies the cast framework's options. These include a media notification with three actions,
 * where indices 1 and 2 (toggle playback and stop casting) are the compact ones, and
 * CustomExpandedControlsActivity as the target activity. They also set launch settings with
 * enabled on and empty namespace and transfer-target lists. getAdditionalSessionProviders returns
 * null, adding no session providers.
 */
package com.ralronia.aegis.cast.internal;

import app.fetch.StringHelpers;

import launch.LaunchSettings;

import castframework.CastOptionDefault;
import castframework.CastOptionFallback;
import castframework.CastSettings;

import notifications.MediaConfig;
import notifications.NotificationConfig;
import notifications.NotificationConfigBuilder;

import castui.CastImagePicker;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VdoCastOptionsProvider implements com.google.android.gms.cast.framework.OptionsProvider {
    public List<com.google.android.gms.internal.cast.f_2> getAdditionalSessionProviders(Context context) {
        return null;
    }

    public CastSettings getCastOptions(Context context) {
        NotificationConfigBuilder builder = new NotificationConfigBuilder();
        List actions = Arrays.asList("com.google.android.gms.cast.framework.action.SKIP_NEXT", "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", "com.google.android.gms.cast.framework.action.STOP_CASTING");
        int[] compatIndices = {1, 2};
        if (actions == null) {
            throw new IllegalArgumentException("When setting actions to null, you must also set compatActionIndices to null.");
        }
        int size = actions.size();
        // With three actions the count check passes, since 2 is not greater than 3, and each index
        // must lie in [0, 2]; an index of 3 would throw with a message naming that range.
        if (2 > size) {
            String message = StringHelpers.concatWithInt("Invalid number of compat actions: 2 > ", ".", size);
            throw new IllegalArgumentException(message);
        }
        for (int i : compatIndices) {
            if (i < 0 || i >= size) {
                String message2 =
                        "Index " + i + " in compatActionIndices out of range: [0, " +
                                (size - 1) +
                                "]";
                throw new IllegalArgumentException(message2);
            }
        }
        // The actions go into a fresh ArrayList and exactly two indices are copied, so later edits
        // to the locals do not reach the builder.
        builder.actions = new ArrayList<>(actions);
        builder.compatActionIndices = Arrays.copyOf(compatIndices, 2);
        builder.targetActivityClassName = CustomExpandedControlsActivity.class.getName();
        NotificationConfig notificationConfig = builder.build();
        NotificationConfigBuilder stopReceiverAction = new NotificationConfigBuilder();
        stopReceiverAction.build();
        CastImagePicker notificationOptions = new CastImagePicker();
        // The activity class name is passed again here, alongside the receiver class name and the
        // built notification config.
        MediaConfig mediaConfig = new MediaConfig("com.google.android.gms.cast.framework.media.MediaIntentReceiver", CustomExpandedControlsActivity.class.getName(), notificationOptions.binder, notificationConfig, false, true);
        LaunchSettings launchSettings = new LaunchSettings();
        launchSettings.enabled = true;
        ArrayList supportedNamespaces = new ArrayList();
        ArrayList sessionTransferTargets = new ArrayList();
        // CastSettings.optionalValue must be set before this runs; if it is null, the method
        // throws NullPointerException instead of returning options.
        if (CastSettings.optionalValue == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        CastOptionDefault defaultOption = CastSettings.defaultOption;
        CastOptionFallback fallbackOption = CastSettings.fallbackOption;
        return new CastSettings("YOUR_RECEIVER_APP_ID", supportedNamespaces, false, launchSettings, true, mediaConfig, true, 0.05000000074505806d, false, false, false, sessionTransferTargets, true, false, defaultOption, fallbackOption);
    }
}
