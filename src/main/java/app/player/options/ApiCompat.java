/*
 * Static helpers that each wrap one platform call: comparing an object against a LocaleList,
 * fetching the ICU UTC time zone, building spliterators over two collection types with one shared
 * characteristics value, and marking an accessibility node as not important.
 */
package app.player.options;

import android.icu.util.TimeZone;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.gms.internal.cast.m0_2;

import com.google.common.collect.ImmutableCollection;

import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ApiCompat {
    public static boolean localeEquals(Object locale, LocaleList localeList) {
        // The LocaleList is the receiver, so the result follows LocaleList.equals with the given
        // object as its argument.
        return localeList.equals(locale);
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Spliterator toSpliteratorOfCollection(m0_2 collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator toSpliteratorOfIterable(ImmutableCollection collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static void setNotImportantForAccessibility(AccessibilityNodeInfo node) {
        node.setImportantForAccessibility(false);
    }
}
