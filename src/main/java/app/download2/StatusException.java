/*
 * A checked exception carrying a code, subcode and detail; its message comes from
 * StringHelpers.appendBoth given "[code, subcode, ", detail and "]", and prev is kept as the
 * cause.
 */
package app.download2;

import app.fetch.StringHelpers;

public final class StatusException extends Exception {

    public final int code;
    public final String detail;
    public final int subcode;

    public StatusException(int code, int subcode, String detail, Exception prev) {
        super(StringHelpers.appendBoth(
                        new StringBuilder()
                         .append("[")
                         .append(code)
                         .append(", ")
                         .append(subcode)
                         .append(", "), detail, "]"), prev);

        this.code = code;
        this.subcode = subcode;
        this.detail = detail;
    }
}
