// Stand-in for Cast's internal immutable collection (com.google.android.gms.internal.cast), the shrunk copy of Guava's ImmutableCollection.
package com.google.android.gms.internal.cast;

import java.util.AbstractCollection;

public abstract class m0_2 extends AbstractCollection {
}
