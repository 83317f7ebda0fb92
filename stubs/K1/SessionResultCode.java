// Stand-in for media3-session's SessionResult in its readable form: only the members the code calls.
package K1;

public final class SessionResultCode {
    public final int resultCode;

    public SessionResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
