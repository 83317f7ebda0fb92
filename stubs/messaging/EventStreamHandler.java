// Stand-in for Flutter's EventChannel.StreamHandler: told when Dart starts and stops listening.
package messaging;

public interface EventStreamHandler {
    void onListen(StreamSink sink);

    void onCancel();
}
