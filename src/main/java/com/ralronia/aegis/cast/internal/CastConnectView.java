/*
 * A cast status panel that inflates a fixed layout and sends clicks on itself and its child views
 * to one ClickDispatcher. refreshState reads the current cast session's media info, whose
 * customData holds a playbackInfo string and a meta JSON string with a title. It shows that title
 * only when the session's playbackInfo equals the caller's, otherwise the empty-state view, and
 * then labels the connected device. Without session media info it falls back to titleSource.
 * setCastContext must be called before refreshState, which dereferences castContext, and both
 * refresh paths call checkMainThread.
 */
package com.ralronia.aegis.cast.internal;

import app.bottomsheet.ClickDispatcher;

import app.player.ErrorRegistry;

import session.CastSession;
import castframework.SessionHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.B_2;

import com.google.android.gms.cast.CastDevice;

import castui.PlayerActionListener;

import j3.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

public class CastConnectView extends FrameLayout {
    public SessionHolder castContext;
    public final TextView deviceNameView;
    public final Button disconnectButton;
    public final View emptyStateView;
    public final LinearLayout connectingLayout;
    public final Context context;
    public final TextView titleView;
    public PlayerActionListener videoPlayerListener;

    public CastConnectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // One dispatcher instance is shared by the view itself and four children, so all of these
        // clicks reach the same handler.
        ClickDispatcher onClickListener = new ClickDispatcher(this, 7);
        LayoutInflater.from(context).inflate(2131558579, this);
        LinearLayout connectingLayout = findViewById(2131361972);
        this.connectingLayout = connectingLayout;
        connectingLayout.setVisibility(View.VISIBLE);
        connectingLayout.setOnClickListener(onClickListener);
        View emptyStateView = findViewById(2131362370);
        this.emptyStateView = emptyStateView;
        emptyStateView.setOnClickListener(onClickListener);
        Button disconnectButton = findViewById(2131361916);
        this.disconnectButton = disconnectButton;
        String disconnectLabel = context.getString(2131951664);
        // The label is looked up under the DISCONNECT key in ErrorRegistry, with the resource
        // string passed alongside it.
        disconnectButton.setText(ErrorRegistry.getInstance(context).getString("DISCONNECT", disconnectLabel));
        disconnectButton.setOnClickListener(onClickListener);
        this.titleView = findViewById(2131362554);
        this.titleView.setVisibility(View.VISIBLE);
        TextView deviceNameView = findViewById(2131362001);
        this.deviceNameView = deviceNameView;
        deviceNameView.setVisibility(View.VISIBLE);
        deviceNameView.setOnClickListener(onClickListener);
        setOnClickListener(onClickListener);
        this.context = context;
    }

    /**
     * A null session, or a session without a castDevice, leaves deviceNameView unchanged.
     */
    private void setDeviceInfo(CastSession session) {
        CastDevice castDevice;
        if (session != null) {
            Preconditions.checkMainThread();
            castDevice = session.castDevice;
        } else {
            castDevice = null;
        }
        if (castDevice != null) {
            Context context = this.context;
            String connectLabel = context.getString(2131951996);
            String translation = ErrorRegistry.getInstance(context).getString("CONNECT_WITH", connectLabel);
            // The device's v field is appended right after the looked-up prefix, with no separator
            // added here.
            this.deviceNameView.setText(translation + castDevice.v);
        }
    }

    public final void refreshState(boolean showConnecting, String playbackInfo, B_2 titleSource) {
        // The connecting layout's visibility is set before any session work, so it takes effect
        // even if the rest throws.
        this.connectingLayout.setVisibility(showConnecting ? View.VISIBLE : View.GONE);
        Preconditions.checkMainThread();
        CastSession session = this.castContext.sessionManager.getCurrentSession();
        try {
            if (session != null) {
                Preconditions.checkMainThread();
                if (session.mediaClient != null) {
                    Preconditions.checkMainThread();
                    if (session.mediaClient.getMediaInfo() != null) {
                        Preconditions.checkMainThread();
                        JSONObject customData = session.mediaClient.getMediaInfo().customData;
                        String meta = null;
                        // optString returns an empty string, not null, for a missing key, so meta
                        // is null only when customData itself is null.
                        String sessionPlaybackInfo = customData != null ? customData.optString("playbackInfo") : null;
                        if (customData != null) {
                            meta = customData.optString("meta");
                        }
                        if (meta == null) {
                            // Thrown so that the catch below skips the title update; the view then
                            // keeps its previous title and visibility.
                            throw new JSONException("null not allowed");
                        }
                        this.titleView.setText(new JSONObject(meta).optString("title"));
                        // Example: playbackInfo "a" with session playbackInfo "a" shows the title
                        // and hides emptyStateView, while "b" reverses both, though the title text
                        // is still set. A null playbackInfo throws here and lands in the catch.
                        boolean sameMedia = playbackInfo.equals(sessionPlaybackInfo);
                        this.titleView.setVisibility(sameMedia ? View.VISIBLE : View.GONE);
                        this.emptyStateView.setVisibility(!sameMedia ? View.VISIBLE : View.GONE);
                        SessionHolder holder = this.castContext;
                        Preconditions.checkMainThread();
                        setDeviceInfo(holder.sessionManager.getCurrentSession());
                        return;
                    }
                }
            }
            // Without media info on the session, the title comes from titleSource.
            if (titleSource == null) {
                return;
            }
            // The callback captures session from above, so it labels the device from the session
            // seen at this call, not from one current when the value arrives.
            titleSource.d(value -> {
                CastConnectView.this.titleView.setText((String) value);
                CastConnectView.this.titleView.setVisibility(View.VISIBLE);
                CastConnectView.this.emptyStateView.setVisibility(View.GONE);
                CastConnectView.this.setDeviceInfo(session);
            });
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public void setCastContext(SessionHolder castContext) {
        this.castContext = castContext;
    }

    public void setCastVideoPlayerListener(PlayerActionListener videoPlayerListener) {
        this.videoPlayerListener = videoPlayerListener;
    }
}
