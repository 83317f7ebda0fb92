/*
 * Keeps a bottom sheet's saved state as five final values that survive a Parcel round trip. One
 * constructor copies them from a live behavior. writeToParcel writes them after the superclass
 * data, and the Parcel constructor reads them back in the same order.
 */
package app.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends app.savedstate.ExtendableSavedState {

	public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new app.parcel.SavedStateCreator(1);
	public final int state;
	public final int peekHeight;
	public final boolean fitToContents;
	public final boolean hideable;
	public final boolean skipCollapsed;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them, after the superclass has
	 * read its part. Booleans travel as ints, and only 1 reads back as true, so any other value
	 * becomes false.
	 */
	public BottomSheetSavedState(Parcel parcel, ClassLoader loader) {
		super(parcel, loader);
		this.state = parcel.readInt();
		this.peekHeight = parcel.readInt();
		boolean skip = false;
		this.fitToContents = parcel.readInt() == 1;
		this.hideable = parcel.readInt() == 1;
		if (parcel.readInt() == 1) {
			skip = true;
		}
		this.skipCollapsed = skip;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeInt(this.state);
		parcel.writeInt(this.peekHeight);
		parcel.writeInt(this.fitToContents ? 1 : 0);
		parcel.writeInt(this.hideable ? 1 : 0);
		parcel.writeInt(this.skipCollapsed ? 1 : 0);
	}

	/**
	 * Copies five values from the behavior when the state is saved. The fields are final
	 * primitives, so later changes to the behavior do not reach this object.
	 */
	public BottomSheetSavedState(AbsSavedState absSavedState, BottomSheetBehavior bottomSheetBehavior) {
		super(absSavedState);
		this.state = bottomSheetBehavior.L;
		this.peekHeight = bottomSheetBehavior.e;
		this.fitToContents = bottomSheetBehavior.b;
		this.hideable = bottomSheetBehavior.I;
		this.skipCollapsed = bottomSheetBehavior.J;
	}
}
