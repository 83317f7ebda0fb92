package overlay;

/**
 * The step the control overlay is in while a caption search runs.
 */
public enum OverlayStep {
    SEARCH
}
