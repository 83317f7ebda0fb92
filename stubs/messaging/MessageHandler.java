// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler: receives the messages sent on one channel.
package messaging;

import engine.ReplyCallback;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, ReplyCallback reply);
}
