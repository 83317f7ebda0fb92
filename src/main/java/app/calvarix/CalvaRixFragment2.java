/*
 * After the base fragment's view is created, this finds the child fragment registered under
 * vdop_fragment and gives its view RelativeLayout params that match the parent in both width and
 * height.
 */
package app.calvarix;

import app.player3.CalvaRixUiFragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralronia.aegis.R;
import com.ralronia.aegis.player.CalvaRixSupportFragment;

import fragment.ActivityFragment;

public class CalvaRixFragment2 extends CalvaRixUiFragment {

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast throws ClassCastException if a different fragment type sits under that id; when
        // no fragment is found, the layout step is skipped.
        ActivityFragment calvaRixViewFragment = (CalvaRixSupportFragment) l().C(R.id.vdop_fragment);
        if(calvaRixViewFragment != null) {
            View calvaRixView = calvaRixViewFragment.R();
            calvaRixView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
