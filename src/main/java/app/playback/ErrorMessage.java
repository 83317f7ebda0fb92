/*
 * Serializable value holding an error code, its text and the accompanying ErrorDetails, all fixed
 * at construction.
 */
package app.playback;

import java.io.Serializable;

public final class ErrorMessage implements Serializable {

    public final int code;
    public final String text;
    public final ErrorDetails details;

    public ErrorMessage(int code, String label, ErrorDetails payload) {
        this.code = code;
        this.text = label;
        this.details = payload;
    }
}
