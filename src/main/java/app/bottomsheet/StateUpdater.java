/*
 * Coordinates sheet state changes and holds several other small records, with the
 * constructor-fixed type deciding how owner, runnable, pending and pendingState are read. For a
 * bottom or side sheet behavior, setState records the wanted state and posts the stored runnable
 * on the sheet view's next animation frame. While pending is set, further calls only update the
 * state and do not post again. The other constructors store a flag and code with a tag and bundle,
 * a key event with a responder count, or a parent and steps made through build().
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.download2.AudioFocusHolder;
import app.player2.TaskRunnable;

import embedding.KeyResponder;

import java.lang.ref.Reference;

public final class StateUpdater {
	public final int type;
	public Object owner;
	public Object runnable;
	public boolean pending;
	public int pendingState;

	/**
	 * Starts on the default type 4, with pending already true and state 0.
	 */
	public static StateUpdater create() {
		StateUpdater updater = new StateUpdater();
		updater.pending = true;
		updater.pendingState = 0;
		return updater;
	}

	public StateUpdater() {
		this.type = 4;
	}

	/**
	 * Does nothing while the sheet view reference is missing or cleared. The latest state is
	 * stored even when a post is already pending, so after calls with 3 then 4 before the runnable
	 * runs, only one post happens and pendingState holds 4.
	 */
	public void setState(int state) {
		switch (this.type) {
			case 0:
				BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
				Reference reference = bottomSheetBehavior.U;
				if (reference == null || reference.get() == null) {
					return;
				}
				this.pendingState = state;
				if (this.pending) {
					return;
				}
				View view = (View) bottomSheetBehavior.U.get();
				A3.SettleRunnable settleRunnable = (A3.SettleRunnable) this.runnable;
				view.postOnAnimation(settleRunnable);
				this.pending = true;
				return;
			// Type 0 handles bottom sheets; every other type takes this side sheet path.
			default:
				SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
				Reference reference2 = sideSheetBehavior.p;
				if (reference2 == null || reference2.get() == null) {
					return;
				}
				this.pendingState = state;
				if (this.pending) {
					return;
				}
				View view2 = (View) sideSheetBehavior.p.get();
				TaskRunnable taskRunnable = (TaskRunnable) this.runnable;
				view2.postOnAnimation(taskRunnable);
				this.pending = true;
        }
    }

	public StateUpdater(SideSheetBehavior sideSheetBehavior) {
		this.type = 2;
		this.owner = sideSheetBehavior;
		this.runnable = new TaskRunnable(this, 1);
	}

	public StateUpdater(BottomSheetBehavior bottomSheetBehavior) {
		this.type = 0;
		this.owner = bottomSheetBehavior;
		this.runnable = new A3.SettleRunnable(this, 1);
	}

	public StateUpdater(boolean pending, int pendingState, String tag, Bundle bundle) {
		this.type = 1;
		this.pending = pending;
		this.pendingState = pendingState;
		this.runnable = tag;
		// A null bundle is replaced with Bundle.EMPTY, so owner is never null for this type.
		if (bundle == null) {
			bundle = Bundle.EMPTY;
		}
		this.owner = bundle;
	}

	public StateUpdater(AudioFocusHolder audioFocusHolder, KeyEvent keyEvent) {
		this.type = 3;
		this.owner = audioFocusHolder;
		// Starts pendingState at the number of responders in the holder's first array, with
		// pending false.
		this.pendingState = ((KeyResponder[]) audioFocusHolder.first).length;
		this.pending = false;
		this.runnable = keyEvent;
	}

	public StateUpdater(StateUpdater parent, features.Feature[] steps, boolean enabled, int code) {
		this.type = 5;
		this.owner = parent;
		this.runnable = steps;
		// pending is true only when steps is non-null and enabled is set.
		this.pending = steps != null && enabled;
		this.pendingState = code;
	}

	/**
	 * Requires runnable to be set. It then makes a type 5 updater with this one as parent, passing
	 * owner as the steps and pending and pendingState as the flag and code.
	 */
	public StateUpdater build() {
		if (((tasks.ClientCall) this.runnable) == null) {
			throw new IllegalArgumentException("execute parameter required");
		}
		return new StateUpdater(this, (features.Feature[]) this.owner, this.pending, this.pendingState);
	}
}
