/*
 * Lazily creates one process-wide id with double-checked locking on the class; instance is
 * volatile so other threads see the fully built object.
 */
package telemetry;

import java.util.UUID;

public final class SessionId {

  public final int kind;

  public String id;

  public static volatile SessionId instance;

  public SessionId() {
    kind = 0;
  }

  public SessionId(String id) {
    kind = 1;
    this.id = id;
  }

  public static SessionId getInstance() {
    if (instance == null) {
      synchronized (SessionId.class) {
        if (instance == null) {
          SessionId sessionId = new SessionId();

          String id = sessionId.id;
          if (id == null) {
            // second half of a random UUID, without dashes
            id = UUID.randomUUID().toString();
            // A 36-character UUID cut at 18 keeps 18 characters, two of them dashes, leaving 16
            // hex digits.
            id = id.substring(id.length() / 2).replace("-","");
          }

          sessionId.id = id;
          instance = sessionId;
        }
      }
    }
    return instance;
  }

  @Override
  public String toString() {
    // Only kind 1, from the id constructor, prints as the id in angle brackets.
    switch (kind) {
      case 1:
        return "<"+id+">";
      default:
        return super.toString();
    }
  }

}
