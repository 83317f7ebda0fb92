// Stand-in for media3's DefaultLoadErrorHandlingPolicy (the merged class also serves as a controller listener and a font helper).
package X3;

public class e_2 {
    public long E(G3.e_2 loadErrorInfo) {
        return Math.min((loadErrorInfo.u - 1) * 1000L, 5000L);
    }

    public void s() {
    }

    public void q() {
    }
}
