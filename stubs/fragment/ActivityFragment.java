// Stand-in for AndroidX's Fragment (androidx.fragment.app.Fragment): the lifecycle calls its manager makes, arguments, view and
// child manager. Shrunk names as the code uses them: y onCreate, A onDestroy, E onInflate, F onPause, G onPictureInPictureModeChanged,
// I onResume, J onSaveInstanceState, L onStop, N onViewStateRestored; X called, v saved state, Z view, h0 lifecycle, i0 view
// lifecycle owner; k activity, P requireActivity, Q requireContext, R requireView, l child manager, p resources.
package fragment;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.UUID;

import m0.T_2;

public class ActivityFragment implements ComponentCallbacks {
    public final String who = UUID.randomUUID().toString();
    /**
     * Each callback sets X, but nothing in this stub reads it, whereas AndroidX throws
     * SuperNotCalledException when an override skips the call to super.
     */
    public boolean X;
    public Bundle v;
    public View Z;
    public final LifecycleRegistry h0 = new LifecycleRegistry();
    public T_2 i0;
    private Bundle arguments;
    HostActivity host;
    FragmentManager manager;
    FragmentManager children;
    int containerId;
    String tag;
    boolean fromLayout;
    int state;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final HostActivity k() {
        return host;
    }

    public final FragmentManager l() {
        if (children == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return children;
    }

    public final Context getContext() {
        return host;
    }

    public final HostActivity P() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final Context Q() {
        return P();
    }

    public final Resources p() {
        return Q().getResources();
    }

    public final View R() {
        if (Z == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return Z;
    }

    /**
     * AndroidX's onCreate also restores child fragments from the saved state, while this stub only
     * marks the call.
     */
    public void y(Bundle savedInstanceState) {
        X = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void N(Bundle savedInstanceState) {
        X = true;
    }

    public void onStart() {
        X = true;
    }

    public void I() {
        X = true;
    }

    public void F() {
        X = true;
    }

    public void L() {
        X = true;
    }

    public void onDestroyView() {
        X = true;
    }

    public void A() {
        X = true;
    }

    public void E(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        X = true;
    }

    public void G(boolean isInPictureInPictureMode) {
    }

    public void J(Bundle outState) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        X = true;
    }

    @Override
    public void onLowMemory() {
        X = true;
    }

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container, v);
    }

    protected void started(boolean started) {
    }

    protected void viewDestroyed() {
    }

    // Steps this fragment up or down one state at a time: 1 created, 2 view created, 3 started, 4 resumed.
    void moveTo(int target) {
        // No step calls onAttach or onDetach, which AndroidX calls when a fragment is attached to
        // and detached from its host.
        while (state < target) {
            switch (++state) {
                case 1:
                    children = new FragmentManager(host, this);
                    y(v);
                    h0.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    children.dispatch(1);
                    break;
                case 2:
                    if (!fromLayout) {
                        ViewGroup container = containerId == 0 ? null : manager.container(containerId);
                        makeView(container);
                        if (Z != null && container != null) {
                            container.addView(Z);
                        }
                    }
                    if (Z != null) {
                        onViewCreated(Z, v);
                    }
                    N(v);
                    children.dispatch(2);
                    break;
                case 3:
                    onStart();
                    lifecycleEvent(Lifecycle.Event.ON_START);
                    started(true);
                    children.dispatch(3);
                    break;
                default:
                    I();
                    lifecycleEvent(Lifecycle.Event.ON_RESUME);
                    children.dispatch(4);
            }
        }
        while (state > target) {
            switch (state--) {
                case 4:
                    children.dispatch(3);
                    lifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    F();
                    break;
                case 3:
                    children.dispatch(2);
                    lifecycleEvent(Lifecycle.Event.ON_STOP);
                    started(false);
                    L();
                    break;
                case 2:
                    children.dispatch(1);
                    if (i0 != null) {
                        i0.v.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    }
                    onDestroyView();
                    if (Z != null && Z.getParent() instanceof ViewGroup) {
                        ((ViewGroup) Z.getParent()).removeView(Z);
                    }
                    viewDestroyed();
                    Z = null;
                    i0 = null;
                    break;
                default:
                    children.dispatch(0);
                    children.destroyed = true;
                    h0.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    A();
            }
        }
    }

    void makeView(ViewGroup container) {
        i0 = new T_2();
        i0.d();
        Z = createView(children.inflater(), container);
        if (Z != null) {
            i0.v.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        } else {
            i0 = null;
        }
    }

    private void lifecycleEvent(Lifecycle.Event event) {
        h0.handleLifecycleEvent(event);
        if (i0 != null) {
            i0.v.handleLifecycleEvent(event);
        }
    }
}
