/*
 * Broadcast receiver bound to one CalvaRixView, where kind picks which broadcast it handles. Kind
 * 0 reacts to a change of the active player view id. A different id stops this view, and a
 * matching one shows its surface and reattaches its controller listener. Other kinds decode Base64
 * watermark annotations and apply them when the broadcast names the view's stored active id.
 */
package app.player2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;

import v0.U_2;

public final class PlayerReceiver extends BroadcastReceiver {
    public final int kind;
    public final CalvaRixView owner;

    public PlayerReceiver(CalvaRixView owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        CalvaRixView owner = this.owner;
        switch (this.kind) {
            case 0:
                if (intent != null) {
                    // The incoming id is stored before the comparison, so later annotation
                    // broadcasts are matched against the latest active id. A missing extra stores
                    // null, which never equals viewId.
                    String activeId = owner.activeViewId = intent.getStringExtra("vdo_active_player_view_id");
                    boolean equals = owner.viewId.equals(activeId);
                    View surface = owner.videoSurface;
                    // Another view became active. Listeners are told playback ended, the first
                    // poster replaces the hidden surface, playback is flagged as wanted, and the
                    // view is released. A view that is already released takes the else branch
                    // instead.
                    if (!equals && !owner.released) {
                        // With no player an empty set is iterated, so no listener is notified.
                        for (PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>) (owner.player == null ? new CopyOnWriteArraySet() : owner.player.listeners)) {
                            listener.onPlaybackEnded();
                        }

                        if (owner.trackInfo != null) {
                            surface.setVisibility(View.INVISIBLE);
                            ArrayList posters = owner.trackInfo.posters;
                            if (posters != null && !posters.isEmpty()) {
                                owner.setThumbnail(null, ((player.model.Posters) owner.trackInfo.posters.get(0)).url);
                            }
                        }

                        owner.wantsPlayback = true;
                        owner.lastState = null;
                        owner.release();
                    } else {
                        surface.setVisibility(View.VISIBLE);
                        // This view is active: its surface is shown, wantsPlayback is cleared and,
                        // when a controller exists, O is called with controllerListener.
                        owner.wantsPlayback = false;
                        U_2 player = owner.playbackController;
                        if (player != null) {
                            player.O(owner.controllerListener);
                        }
                    }
                }
                return;
            default:
                if (intent != null) {
                    String annotation = intent.getStringExtra("vdo_player_annotation");
                    // The view-id extra must be present because equals is called on it.
                    // Annotations apply only when it matches activeViewId, the view is not
                    // released and an annotation string exists.
                    if (intent.getStringExtra("vdo_player_view_id").equals(owner.activeViewId) && !owner.released && annotation != null) {
                        try {
                            // Flag 2 is Base64.NO_WRAP. The decoded bytes are read as UTF-8 text
                            // and parsed into annotations.
                            app.annotation.Annotation[] watermarks = common.Constants.parseAnnotations(new String(Base64.decode(annotation, 2), "UTF-8"));
                            M4.WatermarkView subtitleView = owner.subtitleView;
                            if (subtitleView != null) {
                                subtitleView.setWms(watermarks);
                            }
                        } catch (JSONException | UnsupportedEncodingException e) {
                            Log.getStackTraceString(e);
                            char[] charTable = common.Constants.CHAR_TABLE;
                        }
                    }
                }
                return;
        }
    }
}
