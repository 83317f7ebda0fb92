package app.playback;

import java.io.Serializable;

/**
 * Fields are fixed at construction; serializing also serializes payload.
 */
public final class ErrorMessage implements Serializable {

    public final int code;
    public final String label;
    public final ErrorDetails payload;

    public ErrorMessage(int code, String label, ErrorDetails payload) {
        this.code = code;
        this.label = label;
        this.payload = payload;
    }
}
