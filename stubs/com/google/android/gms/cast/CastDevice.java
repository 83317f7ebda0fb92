// Stand-in for Cast's CastDevice (com.google.android.gms.cast.CastDevice): the friendly name only.
package com.google.android.gms.cast;

public final class CastDevice {
    public final String v;

    public CastDevice(String friendlyName) {
        this.v = friendlyName;
    }
}
