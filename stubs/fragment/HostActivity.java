// Stand-in for AndroidX's FragmentActivity (androidx.fragment.app.FragmentActivity).
package fragment;

import android.app.Activity;

public class HostActivity extends Activity {
}
