// Stand-in for Flutter's BinaryMessenger.BinaryReply: answers one message; null means no handler answered.
package engine;

import java.nio.ByteBuffer;

public interface ReplyCallback {
    void reply(ByteBuffer reply);
}
