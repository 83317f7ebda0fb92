// Stand-in for a merged class: emoji2's EmojiCompat.MetadataRepoLoaderCallback (androidx.emoji2.text.EmojiCompat), L failed and
// M loaded, and AppCompat's AppCompatResources.getColorStateList (u).
package o3;

import android.content.Context;
import android.content.res.ColorStateList;

import A2.i_2;

public abstract class a_2 {
    public static ColorStateList u(Context context, int resId) {
        return context.getColorStateList(resId);
    }

    public abstract void L(Throwable throwable);

    public abstract void M(i_2 metadataRepo);
}
