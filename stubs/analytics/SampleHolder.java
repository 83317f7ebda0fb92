// Stand-in for the media3 value that app.download2.ActionHandler.apply wraps each MediaSample in: only the constructor the code calls.
package analytics;

import util.MediaSample;

public final class SampleHolder {
    public SampleHolder(MediaSample sample) {
    }
}
