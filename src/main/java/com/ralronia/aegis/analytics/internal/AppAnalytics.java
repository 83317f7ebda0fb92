/*
 * Computes a two-bit device integrity report. The class initializer tries once to load the vdomain
 * native library and records the outcome in nativeLoaded. computeSecurityFlags checks the package
 * lists returned by the native methods a, b and c against the installed packages. It adds the
 * native q check and a netstat port scan, then packs the result into one Base64 byte through
 * getGatherSecurityFlagsString.
 */
package com.ralronia.aegis.analytics.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppAnalytics {
    /**
     * Read by computeSecurityFlags: the rooted bit can be set only when this is true.
     */
    public static final boolean nativeLoaded;

    static {
        boolean loaded = false;
        try {
            System.loadLibrary("vdomain");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            Log.d("AppAnalytics", Log.getStackTraceString(e));
        }
        nativeLoaded = loaded;
    }

    /**
     * Every name is looked up, even after a hit, and a missing package just leaves ok unchanged;
     * an empty list returns false.
     */
    public static boolean anyPackageInstalled(Context context, ArrayList<String> arrayList) {
        PackageManager packageManager = context.getPackageManager();
        boolean ok = false;
        for (String pkg : arrayList) {
            try {
                packageManager.getPackageInfo(pkg, 0);
                ok = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return ok;
    }

    public static String computeSecurityFlags(Context context) {
        // The frida flag is also set when the library loaded but the native t cannot be linked.
        boolean frida = anyPackageInstalled(context, concatenate(c(), Collections.<String>emptyList()))
                || (nativeLoaded && nativeLinkFails());
        boolean aamaud = anyPackageInstalled(context, concatenate(b(), Collections.<String>emptyList()));
        boolean genymotion = anyPackageInstalled(context, concatenate(a(), Collections.<String>emptyList()));
        boolean nativeCheck = q();
        boolean rooted = nativeLoaded && (frida || aamaud || genymotion ||
                nativeCheck);
        // The low bit comes from the netstat scan alone and, unlike rooted, does not depend on
        // nativeLoaded.
        return getGatherSecurityFlagsString(rooted, existsActiveFridaSession());
    }

    // True when the native t() cannot be linked.
    private static boolean nativeLinkFails() {
        try {
            t();
            return false;
        } catch (UnsatisfiedLinkError e) {
            return true;
        }
    }

    // Packs both flags into one byte (bit 1: rooted, bit 0: frida) and encodes it as Base64.
    private static String getGatherSecurityFlagsString(boolean rooted, boolean frida) {
        // For example, rooted true and frida false gives 2, encoded as Ag==; both true gives 3,
        // encoded as Aw==.
        byte flag = (byte) ((rooted ? 2 : 0) | (frida ? 1 : 0));
        return Base64.encodeToString(new byte[]{flag}, Base64.NO_WRAP);
    }

    private static boolean existsActiveFridaSession() {
        final String[] ports = {
                String.valueOf(27042),
                String.valueOf(27043)};
        try {
            final InputStream inputStream = Runtime.getRuntime()
                    .exec("netstat -an")
                    .getInputStream();
            final BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream));
            // Matching is by substring, so a line holding 27042 in any column returns true at
            // once.
            for (String line = bufferedReader.readLine(); line != null;
                 line = bufferedReader.readLine()) {
                for (final String port : ports) {
                    if (line.contains(port)) {
                        return true;
                    }
                }
            }
            bufferedReader.close();
            return false;
        } catch (final Exception e) {
            return false;
        }
    }

    private static ArrayList<String> concatenate(ArrayList<String> extra, List<String> base) {
        // Starting from a copy of base makes the returned list new each time; with the empty base
        // passed in, it holds the native list's elements, or nothing if that list was null.
        ArrayList<String> result = new ArrayList<>(base);
        if (extra != null && !extra.isEmpty()) {
            result.addAll(extra);
        }
        return result;
    }

    @Keep
    private static native ArrayList<String> a();

    @Keep
    private static native ArrayList<String> b();

    @Keep
    private static native ArrayList<String> c();

    @Keep
    private static native boolean q();

    @Keep
    private static native String t();
}
