// Stand-in for media3-session's MediaSessionLegacyStub as its callbacks use it: only the members the code calls.
package app.media.control;

public final class MediaSessionOwner {
    public Holder holder;
    public Session session;
    public K1.ServiceManager manager;

    public static final class Holder {
        public Owner owner;
    }

    public static final class Owner {
        public Object wrapper;
    }

    public static final class Session {
        public ServiceResult player;

        public void onInteractionFinished(K1.RequestBundle controller, Object commands) {
        }
    }
}
