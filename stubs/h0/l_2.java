// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (androidx.emoji2.text.EmojiCompatInitializer): its context.
package h0;

import android.content.Context;

public final class l_2 {
    public final Context a;

    public l_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
