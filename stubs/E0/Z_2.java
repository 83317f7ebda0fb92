// Stand-in for media3's AnalyticsCollector's player-side holder: only the members the code calls.
package E0;

public final class Z_2 {
    public F0.h_2 c;
}
