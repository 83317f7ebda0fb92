// Stand-in for Cast's media-status position estimate (RemoteMediaClient's internal media channel): the stand-in device has no live window, so positions stay as given.
package castservice;

import castmodel.MediaStatus;

public final class PositionEstimator {
    public MediaStatus mediaStatus;

    public long estimatePosition(double rate, long position, int unused) {
        return position;
    }
}
