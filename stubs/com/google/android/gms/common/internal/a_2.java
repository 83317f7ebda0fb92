// Stand-in for Play services' GmsClient (com.google.android.gms.common.internal.BaseGmsClient) under its shrunk name: hands out its service proxy.
package com.google.android.gms.common.internal;

public abstract class a_2 {
    public abstract Object q();
}
