// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (androidx.emoji2.text): context (a), font helper (c),
// lock (d), executor (f), callback (h); d retrieves the font, b cleans up.
package h0;

import android.content.Context;

import java.util.concurrent.Executor;

import M.h_2;
import o3.a_2;

public final class p_2 implements h0.h_2 {
    public final Context a;
    public final X3.e_2 c;
    public final Object d = new Object();
    public Executor f;
    public a_2 h;
    private final h_2 font;

    public p_2(Context context, X3.e_2 helper, h_2 font) {
        this.a = context.getApplicationContext();
        this.c = helper;
        this.font = font;
    }

    @Override
    public void a(a_2 callback) {
        synchronized (d) {
            h = callback;
        }
        // f is used as set; emoji2 creates its own executor when none was given.
        f.execute(new app.player2.TaskRunnable(this, 14));
    }

    public h_2 d() {
        return font;
    }

    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
