// Stand-in for a class of AndroidX media / media3-session that the code names session.ParcelableHolder: only the members the code calls.
package session;

public class ParcelableHolder {
    public ParcelableHolder(Object... args) {
    }
}
