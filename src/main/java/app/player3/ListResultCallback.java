/*
 * Picks online or offline playback for a fragment once a list lookup returns its result. An empty
 * list means nothing stored was found, so the fragment goes online only if the media item has both
 * playbackInfo and otp. A non-empty list, or missing credentials, puts the fragment in offline
 * mode. Kind 0 skips everything while the fragment is in cast mode; every other kind always
 * decides.
 */
package app.player3;

import java.util.ArrayList;

import app.download3.ListResultListener;
import app.player2.MediaItem;

public final class ListResultCallback implements ListResultListener {
    public final int kind;
    public final CalvaRixUiFragment fragment;
    public final MediaItem playerState;

    public ListResultCallback(CalvaRixUiFragment calvaRixUiFragment, MediaItem mediaItem, int kind) {
        this.kind = kind;
        this.fragment = calvaRixUiFragment;
        this.playerState = mediaItem;
    }

    @Override
    public final void onResult(ArrayList list) {
        switch (this.kind) {
            case 0: {
                CalvaRixUiFragment calvaRixUiFragment = this.fragment;
                MediaItem mediaItem = this.playerState;
                // In cast mode, kind 0 returns without changing either mode.
                if (!calvaRixUiFragment.castMode) {
                    // For example, an empty list with playbackInfo and otp set calls
                    // enableOnlineMode; an empty list with otp null calls enableOfflineMode.
                    if (list.isEmpty()) {
                        String accountId = mediaItem.playbackInfo;
                        if (accountId == null || mediaItem.otp == null) {
                            calvaRixUiFragment.enableOfflineMode();
                            return;
                        } else {
                            calvaRixUiFragment.enableOnlineMode();
                            return;
                        }
                    }
                    // Any non-empty list goes offline, whatever the credentials.
                    calvaRixUiFragment.enableOfflineMode();
                    return;
                }
                return;
            }
            default: {
                CalvaRixUiFragment calvaRixUiFragment = this.fragment;
                MediaItem mediaItem = this.playerState;
                // Throws NullPointerException if the fragment is null, before the list is read.
                calvaRixUiFragment.getClass();
                // Same decision as kind 0, but without the cast-mode check.
                if (list.isEmpty()) {
                    String accountId = mediaItem.playbackInfo;
                    if (accountId == null || mediaItem.otp == null) {
                        calvaRixUiFragment.enableOfflineMode();
                        return;
                    } else {
                        calvaRixUiFragment.enableOnlineMode();
                        return;
                    }
                }
                calvaRixUiFragment.enableOfflineMode();
                return;
            }
        }
    }
}
