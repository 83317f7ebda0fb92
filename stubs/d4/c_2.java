// Stand-in for Play Integrity's StandardIntegrityManager implementation under its shrunk name: its service client.
package d4;

public final class c_2 {
    public final IntegrityClient b = new IntegrityClient();
}
