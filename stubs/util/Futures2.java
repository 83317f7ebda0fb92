// Stand-in for list helpers that library code calls under this name: hands on to Guava's Lists.transform and Kotlin's arrayListOf.
package util;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.List;

public final class Futures2 {
    public static List transform(Function function, List list) {
        return com.google.common.collect.Lists.transform(list, function);
    }

    public static ArrayList toList(Object[] items) {
        return kotlin.collections.CollectionsKt.arrayListOf(items);
    }
}
