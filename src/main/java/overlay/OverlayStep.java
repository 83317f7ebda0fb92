package overlay;

/**
 * The step of a caption search in the control overlay: searching, then seeking to the chosen cue.
 */
public enum OverlayStep {
    /**
     * SEARCH is declared first, so its ordinal is 0 and SEEK's is 1.
     */
    SEARCH,
    SEEK
}
