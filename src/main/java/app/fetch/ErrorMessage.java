/*
 * Immutable holder for one error text, used as the value type of ErrorRegistry's errors map.
 */
package app.fetch;

public final class ErrorMessage {
    public final String message;
    public ErrorMessage(String message) {
        this.message = message;
    }
}
