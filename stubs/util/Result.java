// Stand-in for Guava's ImmutableList under this name: hands on to ImmutableList.copyOf.
package util;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

public final class Result {
    public static ImmutableList copyOf(Collection items) {
        return ImmutableList.copyOf(items);
    }
}
