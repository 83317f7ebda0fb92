// Stand-in for Cast's internal protobuf output stream (CodedOutputStream): the varint size of an unsigned int.
package com.google.android.gms.internal.cast;

public final class O2 {
    public static int M(int value) {
        return Math.max(1, (38 - Integer.numberOfLeadingZeros(value)) / 7);
    }
}
