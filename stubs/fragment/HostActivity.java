// Stand-in for AndroidX's FragmentActivity (androidx.fragment.app.FragmentActivity): moves its fragments with its own lifecycle,
// inflates <fragment> tags, and passes picture-in-picture changes to fragments and to the listeners added by n (removed by p).
package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;

import java.util.ArrayList;

public class HostActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this, null);
    private final ArrayList<O.a_2> pictureInPictureListeners = new ArrayList<>();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    public FragmentManager getHostFragmentManager() {
        return fragments;
    }

    /**
     * Activity.onBackPressed is not routed to this dispatcher here, unlike ComponentActivity,
     * which hands back presses to it.
     */
    public OnBackPressedDispatcher b() {
        return backDispatcher;
    }

    public void n(O.a_2 listener) {
        pictureInPictureListeners.add(listener);
    }

    public void p(O.a_2 listener) {
        pictureInPictureListeners.remove(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-instance bundle is not given to the fragments here, unlike FragmentActivity,
        // which restores its fragments from it.
        fragments.dispatch(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(2);
        fragments.dispatch(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(4);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(3);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(2);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(0);
        super.onDestroy();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        fragments.each(fragment -> fragment.G(isInPictureInPictureMode));
        for (O.a_2 listener : new ArrayList<>(pictureInPictureListeners)) {
            listener.accept(new E.B_2(isInPictureInPictureMode));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fragments.each(fragment -> fragment.onConfigurationChanged(newConfig));
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = fragments.onCreateView(parent, name, context, attrs);
        return view != null ? view : super.onCreateView(parent, name, context, attrs);
    }
}
