// Stand-in for AndroidX's FragmentManager (androidx.fragment.app.FragmentManager): holds the added fragments and moves them with
// its host; C (=findFragmentById), D (=findFragmentByTag), findFragmentByWho; inflates <fragment> tags of layouts into itself.
package fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager implements LayoutInflater.Factory2 {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    final HostActivity host;
    final ActivityFragment parent;
    final ArrayList<ActivityFragment> added = new ArrayList<>();
    public final ArrayList m = new ArrayList();
    public BackStackRecord h;
    public boolean destroyed;
    int state;
    final ArrayList<BackStackRecord> pending = new ArrayList<>();

    FragmentManager(HostActivity host, ActivityFragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public ActivityFragment C(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    public ActivityFragment D(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    public ActivityFragment findFragmentByWho(String who) {
        for (ActivityFragment fragment : added) {
            if (fragment.who.equals(who)) {
                return fragment;
            }
            ActivityFragment child = fragment.children == null ? null : fragment.children.findFragmentByWho(who);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public boolean z(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        return ran;
    }

    public void E() {
    }

    void dispatch(int state) {
        this.state = state;
        for (ActivityFragment fragment : new ArrayList<>(added)) {
            fragment.moveTo(state);
        }
        if (state == 0) {
            destroyed = true;
        }
    }

    void each(java.util.function.Consumer<ActivityFragment> action) {
        for (ActivityFragment fragment : new ArrayList<>(added)) {
            action.accept(fragment);
            if (fragment.children != null) {
                fragment.children.each(action);
            }
        }
    }

    void add(ActivityFragment fragment, int containerId, String tag) {
        // A fragment that is already added is appended again here, whereas AndroidX throws
        // IllegalStateException for a fragment that is already added.
        fragment.host = host;
        fragment.manager = this;
        fragment.containerId = containerId;
        fragment.tag = tag;
        added.add(fragment);
    }

    void remove(ActivityFragment fragment) {
        if (added.remove(fragment)) {
            fragment.moveTo(0);
        }
    }

    ViewGroup container(int id) {
        View view = parent == null ? host.findViewById(id) : parent.Z == null ? null : parent.Z.findViewById(id);
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment");
        }
        return (ViewGroup) view;
    }

    LayoutInflater inflater() {
        LayoutInflater inflater = LayoutInflater.from(host).cloneInContext(host);
        inflater.setFactory2(this);
        return inflater;
    }

    @Override
    public View onCreateView(View parentView, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return null;
        }
        String className = attrs.getAttributeValue(null, "class");
        if (className == null) {
            className = attrs.getAttributeValue(ANDROID, "name");
        }
        // This stub does not check that an id or tag was given, whereas AndroidX throws
        // IllegalArgumentException for a fragment tag that has neither and whose parent has no id.
        int id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID);
        ActivityFragment fragment;
        try {
            fragment = (ActivityFragment) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
        fragment.fromLayout = true;
        fragment.host = host;
        fragment.E(context, attrs, null);
        add(fragment, id, attrs.getAttributeValue(ANDROID, "tag"));
        fragment.moveTo(1);
        fragment.makeView(parentView instanceof ViewGroup ? (ViewGroup) parentView : null);
        if (fragment.Z == null) {
            throw new IllegalStateException("Fragment " + className + " did not create a view.");
        }
        fragment.Z.setId(id);
        fragment.moveTo(state);
        return fragment.Z;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
