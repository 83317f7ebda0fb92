// Stand-in for Cast's LaunchOptions (com.google.android.gms.cast.LaunchOptions).
package launch;

public final class LaunchSettings {
    public boolean enabled;
}
