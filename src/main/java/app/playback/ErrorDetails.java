package app.playback;

import java.io.Serializable;

/**
 * Details of a playback error: HTTP or platform code (-1 when none), error name, URL or detail
 * text, stack trace or description, and whether the error is reported silently.
 */
public final class ErrorDetails implements Serializable {
    /**
     * All fields are int, String or boolean, which keeps default Java serialization working.
     */
    public final int code;
    public final String category;
    public final String detail;
    public final String stackTrace;
    public final boolean silent;

    /**
     * silent defaults to false.
     */
    public ErrorDetails(int code, String category, String detail, String stackTrace) {
        this(code, category, detail, stackTrace, false);
    }

    public ErrorDetails(int code, String category, String detail, String stackTrace, boolean silent) {
        this.code = code;
        this.category = category;
        this.detail = detail;
        this.stackTrace = stackTrace;
        this.silent = silent;
    }
}
