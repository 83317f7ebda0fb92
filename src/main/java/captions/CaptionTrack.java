package captions;

import java.util.ArrayList;

/**
 * The cues of one parsed caption file, in file order.
 */
public final class CaptionTrack {
    /**
     * Raw list; readers cast each element to a cue.
     */
    public ArrayList cues;
}
