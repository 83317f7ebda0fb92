// Stand-in for Cast's RemoteMediaClient.MediaChannelResult: a status and a kind.
package app.tracks;

import com.google.android.gms.common.api.Status;

public final class StatusResult {
    public final Status status;
    public final int kind;

    public StatusResult(Status status, int kind) {
        this.status = status;
        this.kind = kind;
    }
}
