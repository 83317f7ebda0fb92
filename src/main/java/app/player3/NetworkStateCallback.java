package app.player3;

import app.download3.DownloadFilter;
import app.download3.DownloadInfo;

/**
 * Keeps the fragment's offline button in step with the downloads of the media it plays: a
 * finished download shows it saved, a deleted one offers the download again.
 */
public final class NetworkStateCallback implements DownloadFilter {
    public final CalvaRixUiFragment fragment;

    public NetworkStateCallback(CalvaRixUiFragment calvaRixUiFragment) {
        this.fragment = calvaRixUiFragment;
    }

    private boolean isCurrent(String id) {
        // Only events for the media now loaded count. A null id, or no init params, is ignored.
        return fragment.initParams != null && id != null && id.equals(fragment.initParams.mediaId);
    }

    @Override
    public final void onQueued(String id, DownloadInfo info) {
    }

    @Override
    public final void onCompleted(String id, DownloadInfo info) {
        // Skipped while the control view is absent, so no mode switch happens without it.
        if (isCurrent(id) && fragment.controlView != null) {
            fragment.enableOfflineMode();
        }
    }

    @Override
    public final void onDeleted(String id) {
        // A deleted download of the current media offers the download again.
        if (isCurrent(id) && fragment.controlView != null) {
            fragment.enableOnlineMode();
        }
    }

    @Override
    public final void onFailed(String id, DownloadInfo info) {
    }

    @Override
    public final void onChanged(String id, DownloadInfo info) {
    }
}
