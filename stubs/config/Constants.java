// Stand-in for a media3 constants class that a warm-up task reads: only the members the code calls.
package config;

public final class Constants {
    public static final int DEFAULT_FLAGS = 0;
}
