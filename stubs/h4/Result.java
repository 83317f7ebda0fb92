// Hand-on to Guava's ImmutableList.of (com.google.common.collect.ImmutableList) as the track dialog names it.
package h4;

import com.google.common.collect.ImmutableList;

public final class Result {
    public static ImmutableList of(Object o) { return ImmutableList.of(o); }
}
