/*
 * Receives the outcome of a subtitle parse: either the list of cues or an integer error code.
 */
package app.subtitle;

import java.util.ArrayList;

public interface SubtitleParseListener {
    void onCuesParsed(ArrayList cues);

    void onParseError(int errorCode);
}
