/*
 * One class serves several callback roles, and the integer kind fixed at construction chooses its
 * behaviour. notifyListener switches on kind: kind 3 reports a release timeout to a PlayerListener
 * as a PlaybackException, kind 4 calls onUpdate, and every other kind only casts the listener to
 * EventListener. apply wraps a MediaSample in a SampleHolder, and acquire supplies a DRM plugin
 * for the DrmSource role. b only casts its listener, and accept does nothing.
 */
package app.download2;

import player.Clock;
import E0.PlaybackException;
import player.PlayerException;

import drm.WidevineDrm;
import drm.DrmSource;
import drm.DrmPlugin;
import K0.I_2;

import java.util.UUID;

import v0.MediaItem;
import v0.Cue;
import media.PlayerListener;
import media.SparseFlags;
import v0.AudioFormat;
import media.Uuid;

import y0.Provider;
import util.MediaSample;
import y0.j;

import com.google.common.base.Function;
import y0.Acceptor;

import analytics.EventListener;
import analytics.EventManager;
import analytics.SampleHolder;

import clear.ClearDrmPlugin;

public final class ActionHandler implements DrmSource, Acceptor, Provider, Function, j {

	/**
	 * Selects the branch taken in notifyListener; no other method reads it.
	 */
	public final int kind;

	public ActionHandler(int kind) {
		this.kind = kind;
	}

	/**
	 * None of the arguments is stored; only kind is kept, fixed here at 25, and the constructors
	 * below likewise fix it or take it from their last int.
	 */
	public ActionHandler(EventManager manager) {
		this.kind = 25;
	}

	public ActionHandler(EventManager manager, MediaItem item,
			int type) {
		this.kind = 6;
	}

	public ActionHandler(EventManager manager, long top) {
		this.kind = 10;
	}

	/**
	 * Kind comes from the last int argument, so ActionHandler(manager, 3, 7) has kind 7 and the 3
	 * is dropped.
	 */
	public ActionHandler(EventManager manager, int type, int kind) {
		this.kind = kind;
	}

	public ActionHandler(EventManager manager, boolean visible) {
		this.kind = 11;
	}

	public ActionHandler(int index, EventManager manager, boolean visible) {
		this.kind = 16;
	}

	public ActionHandler(int index, long position, EventManager manager) {
		this.kind = 20;
	}

	public ActionHandler(EventManager manager, boolean visible, int v2, int kind) {
		this.kind = kind;
	}

	public ActionHandler(EventManager manager, Object value, int kind) {
		this.kind = kind;
	}

	public ActionHandler(EventManager manager, AudioFormat af, Clock clock, int kind) {
		this.kind = kind;
	}

	@Override
	public final void b(Object listener, SparseFlags sink) {
		EventListener eventListener = (EventListener) listener;
	}

	@Override
	public final void notifyListener(Object listener) {
		// For every kind other than 3 and 4 the cast is the only effect: a listener of another
		// type throws ClassCastException, and a null one throws NullPointerException from
		// getClass.
		switch (kind) {
		case 3: {
			PlayerListener playerListener = (PlayerListener) listener;
			PlayerException cause = new PlayerException("Player release timed out.");
			playerListener.onPlayerError(new PlaybackException(2, cause, 1003));
			return;
		}
		case 4:
			((PlayerListener) listener).onUpdate();
			return;
		case 5: ((EventListener) listener).getClass();
			return;
		case 6: ((EventListener) listener).getClass();
			return;
		case 7: ((EventListener) listener).getClass();
			return;
		case 8: ((EventListener) listener).getClass();
			return;
		case 9: ((EventListener) listener).getClass();
			return;
		case 10: ((EventListener) listener).getClass();
			return;
		case 11: ((EventListener) listener).getClass();
			return;
		case 12: ((EventListener) listener).getClass();
			return;
		case 13: ((EventListener) listener).getClass();
			return;
		case 14: ((EventListener) listener).getClass();
			return;
		case 15: ((EventListener) listener).getClass();
			return;
		case 16: ((EventListener) listener).getClass();
			return;
		case 17: ((EventListener) listener).getClass();
			return;
		case 18: ((EventListener) listener).getClass();
			return;
		case 20: ((EventListener) listener).getClass();
			return;
		case 21: ((EventListener) listener).getClass();
			return;
		case 22: ((EventListener) listener).getClass();
			return;
		case 23: ((EventListener) listener).getClass();
			return;
		case 24: ((EventListener) listener).getClass();
			return;
		case 25: ((EventListener) listener).getClass();
			return;
		case 26: ((EventListener) listener).getClass();
			return;
		case 27: ((EventListener) listener).getClass();
			return;
		case 28: ((EventListener) listener).getClass();
			return;
		default: ((EventListener) listener).getClass();
			return;
		}
	}

	@Override
	public final Object apply(Object output) {
		// Throws ClassCastException unless output is a MediaSample.
		return new SampleHolder((MediaSample) output);
	}

	@Override
	public final void accept(Object cue) {
	}

	// Falls back to ClearDrmPlugin when the Widevine plugin cannot be created.
	@Override
	public final DrmPlugin acquire(UUID uuid) {
		try {
			// The uuid argument is ignored; the plugin is always created for Uuid.WIDEVINE_UUID,
			// and its security level is set to L3 before it is returned.
			WidevineDrm plugin = WidevineDrm.create(Uuid.WIDEVINE_UUID);
			plugin.mediaDrm.setPropertyString("securityLevel", "L3");
			return plugin;
		} catch (I_2 exp) {
			return new ClearDrmPlugin();
		}
	}
}
