// Stand-in for AppCompat's AppCompatActivity (androidx.appcompat.app.AppCompatActivity): t (=getSupportActionBar); this host has none.
package i;

import androidx.appcompat.app.ActionBar;

import fragment.HostActivity;

public class j extends HostActivity {
    public ActionBar t() {
        return null;
    }
}
