package player.overlay;

import java.util.ArrayList;

/**
 * Opens an option menu of one type: 1 speeds, 2 chapters, 3 and 6 tracks, 4 named entries.
 * selected is the index of the current entry as text.
 */
public interface MenuListener {
    /**
     * selected is text, so an index of 2 is passed as "2".
     */
    void openMenu(int type, String selected, ArrayList items);
}
