// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common.BinaryMessenger): carries encoded messages on named channels.
package channel;

import engine.ReplyCallback;

import java.nio.ByteBuffer;

import messaging.MessageHandler;

public interface BinaryMessenger {
    default void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    void send(String channel, ByteBuffer message, ReplyCallback callback);

    void setMessageHandler(String channel, MessageHandler handler);
}
