// Stand-in for Cast's CastOptions (com.google.android.gms.cast.framework.CastOptions): the stand-in context reads none of them.
package castframework;

import java.util.List;

import launch.LaunchSettings;
import notifications.MediaConfig;

public final class CastSettings {
    public static final Object optionalValue = Boolean.FALSE;
    public static final CastOptionDefault defaultOption = new CastOptionDefault();
    public static final CastOptionFallback fallbackOption = new CastOptionFallback();
    /**
     * Every argument is dropped here, while CastOptions keeps each one for its getters.
     */
    public CastSettings(String receiverApplicationId, List supportedNamespaces, boolean stopReceiverApplicationWhenEndingSession,
            LaunchSettings launchOptions, boolean resumeSavedSession, MediaConfig castMediaOptions,
            boolean enableReconnectionService, double volumeDeltaBeforeIceCreamSandwich, boolean enableIpv6Support,
            boolean outputSwitcherEnabled, boolean remoteToLocalEnabled, List sessionTransferTargets, boolean enabled1,
            boolean enabled2, CastOptionDefault defaultOption, CastOptionFallback fallbackOption) {
    }
}
