package errors;

/**
 * Maps the ordinal of a caption search error (unknown host, load failure, no captions, bad URL) to
 * the message branch that shows it.
 */
public final class ErrorStates {
    /**
     * Ordinal 0 maps to branch 1, so each branch is one above its ordinal.
     */
    public static final int[] ordinalMap = {1, 2, 3, 4};
}
