/*
 * Wraps a CronetEngine built from a Context with Brotli, HTTP/2 and QUIC enabled; each constructor
 * call builds a new engine.
 */
package app.player;

import android.content.Context;

import checks.ArgChecker;

import org.chromium.net.CronetEngine;

public final class CronetEngineHolder {
    public static CronetEngineHolder instance;
    public final CronetEngine engine;

    public CronetEngineHolder(Context context) {
        CronetEngine engine = ( new CronetEngine.Builder(context)).enableBrotli(true).enableHttp2(true).enableQuic(true).build();
        ArgChecker.checkValueNotNull(engine, "build(...)");
        this.engine = engine;
    }
}
