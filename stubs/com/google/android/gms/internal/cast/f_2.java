// Stand-in for Cast's SessionProvider (com.google.android.gms.cast.framework.SessionProvider) under its shrunk name.
package com.google.android.gms.internal.cast;

public abstract class f_2 {
}
