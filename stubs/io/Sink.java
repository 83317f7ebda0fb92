// Stand-in for media3's ListenerSet.Event of request listeners: only the members the code calls.
package io;

public interface Sink {
    void onEvent(net.Request request, net.Response response, boolean flag);
}
