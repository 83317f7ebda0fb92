// Stand-in for a list transform that media3 code calls under this name: hands on to Guava's Lists.transform.
package util;

import com.google.common.base.Function;

import java.util.List;

public final class Futures2 {
    public static List transform(Function function, List list) {
        return com.google.common.collect.Lists.transform(list, function);
    }
}
