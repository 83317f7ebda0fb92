// Stand-in for Cast's seek-bar progress listener (UIMediaController's internal listener) under its shrunk name.
package com.google.android.gms.internal.cast;

public interface M_2 {
    void f(boolean seeking);

    void g(long position);
}
