// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader (androidx.emoji2.text.EmojiCompat.MetadataRepoLoader): load.
package h0;

import o3.a_2;

public interface h_2 {
    void a(a_2 callback);
}
