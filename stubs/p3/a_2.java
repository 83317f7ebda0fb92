// Stand-in for Play services' IObjectWrapper (com.google.android.gms.dynamic.IObjectWrapper) under its shrunk name.
package p3;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
