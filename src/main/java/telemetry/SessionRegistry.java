/*
 * Process-wide registry of playback sessions keyed by a Pair of media id and offline flag, created
 * lazily with double-checked locking. Lookups match both parts of the key, while remove closes the
 * session and drops each key with its media id, online or offline.
 */
package telemetry;

import android.util.Pair;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionRegistry {

  public static volatile SessionRegistry instance;
  public final int kind;
  public ConcurrentHashMap sessions;

  public SessionRegistry(int kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        this.sessions = new ConcurrentHashMap<>();
        return;
      default:
        return;
    }
  }

  public static SessionRegistry getInstance() {
    if (instance == null) {
      synchronized (SessionRegistry.class) {
        if (instance == null) {
          // The constructor creates the map only for kind 1, so this kind 0 singleton gets its map
          // here.
          SessionRegistry registry = new SessionRegistry(0);
          registry.sessions = new ConcurrentHashMap<>();
          instance = registry;
        }
      }
    }
    return instance;
  }

  public PlaybackSession getSession(String mediaId, boolean offline) {
    Pair<String, Boolean> p = new Pair<>(mediaId, offline);

    if (sessions.containsKey(p)) return (PlaybackSession) sessions.get(p);

    return null;
  }

  public void remove(PlaybackSession session) {
    String videoId = session.mediaId;
    session.close();

    // The concurrent map's key set tolerates removal during this loop.
    for (Object pairObj : sessions.keySet()) {
      Pair<String, Boolean> pair = (Pair<String, Boolean>) pairObj;
      if (pair.first.equals(videoId)) {
        sessions.remove(pair);
      }
    }
  }

  /**
   * The kind 0 singleton refuses cloning.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    switch (kind) {
      case 0:
        throw new CloneNotSupportedException();
      default:
        return super.clone();
    }
  }
}
