package common;

public final class ResultHolder {
    // Names a per-view channel: the prefix followed by the view id.
    public static String channelName(String prefix, int viewId) {
        // No separator is added, so prefix "events/" and view 3 give "events/3".
        return prefix + viewId;
    }
}
