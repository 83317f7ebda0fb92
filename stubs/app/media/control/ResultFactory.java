// Stand-in for media3-session's LibraryResult: only the members the code calls.
package app.media.control;

public final class ResultFactory {
    public final int resultCode;

    private ResultFactory(int resultCode) {
        this.resultCode = resultCode;
    }

    public static ResultFactory error(int resultCode) {
        return new ResultFactory(resultCode);
    }
}
