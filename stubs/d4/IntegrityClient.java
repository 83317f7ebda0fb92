// Stand-in for Play Integrity's standard integrity service client (com.google.android.play.core.integrity): holds the service connection.
package d4;

public final class IntegrityClient {
    public final i_2 a = new i_2();
}
