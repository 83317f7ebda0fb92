// Stand-in for a Cast internal protobuf type (com.google.android.gms.internal.cast) that the code only null-checks.
package com.google.android.gms.internal.cast;

public final class k3_2 {
}
