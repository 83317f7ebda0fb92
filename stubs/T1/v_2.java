// Stand-in for emoji2's EmojiCompat.Config (androidx.emoji2.text.EmojiCompat.Config): its metadata loader (b).
package T1;

import h0.h_2;

public class v_2 {
    public final h_2 b;

    public v_2(h_2 loader) {
        this.b = loader;
    }
}
