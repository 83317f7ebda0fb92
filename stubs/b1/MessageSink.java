// Stand-in for media3's AudioRendererEventListener.EventDispatcher as the code names it: only the members the code calls.
package b1;

public interface MessageSink {
    void enqueue(Object event);

    void send(y0.PendingMessage message, int what, int arg);
}
