/*
 * Immutable record of an error message with a public error code and an internal code; equals and
 * hashCode use all three fields, and toString prints them in brackets.
 */
package player.model;

import K5.Checks;

import embedding.ParserUtils;

public final class ErrorInfo {

    public final String errorMsg;
    public final int errorCode;
    public final int internalCode;

    public ErrorInfo(final String errorMsg, final int errorCode, final int internalCode) {
        Checks.checkParameter(errorMsg, "errorMsg");
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.internalCode = internalCode;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        
        if (!(object instanceof ErrorInfo)) {
            return false;
        }
        final ErrorInfo errorInfo = (ErrorInfo) object;

        if (this.errorCode != errorInfo.errorCode) {
            return false;
        }
        if (!Checks.areEqual(this.errorMsg, errorInfo.errorMsg)) {
            return false;
        }
        if (this.internalCode != errorInfo.internalCode) {
            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() {
        // The message is mixed into errorCode * 31 through ParserUtils.addHash with multiplier 31,
        // and internalCode is then added without scaling.
        return ParserUtils.addHash(this.errorMsg, this.errorCode * 31, 31) + this.internalCode;
    }

    @Override
    public final String toString() {
        // Example: errorCode 7, message x and internalCode 3 print as [7, x, 3].
        return "[" + this.errorCode + ", " + this.errorMsg + ", " + this.internalCode + ']';
    }

}
