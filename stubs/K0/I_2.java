// Stand-in for media3's UnsupportedDrmException: only the members the code calls.
package K0;

public final class I_2 extends Exception {
    public final int s;

    public I_2(int reason, Throwable cause) {
        super(cause);
        this.s = reason;
    }
}
