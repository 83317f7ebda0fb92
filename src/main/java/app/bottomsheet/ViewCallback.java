/*
 * Receives a view's state changes and detach events; attach events are optional, since onAttached
 * does nothing unless overridden.
 */
package app.bottomsheet;

import android.view.View;

public abstract class ViewCallback {
	public abstract void onStateChanged(View touchView, int state);
	
	public abstract void onDetached(View touchView);

	public void onAttached(View touchView) {
	}
}
