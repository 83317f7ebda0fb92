// Stand-in for Cast's UIMediaController (com.google.android.gms.cast.framework.media.uicontroller.UIMediaController): its seek-bar listeners, position helper and client.
package app.castui;

import com.google.android.gms.internal.cast.M_2;

import java.util.HashSet;

import castplayback.CastPlayer;
import common.EventListener;

public final class CastController {
    public final HashSet<M_2> listeners = new HashSet<>();
    public EventListener eventListener;
    public CastPlayer session;
}
