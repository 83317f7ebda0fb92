// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback (androidx.emoji2.text.EmojiProcessor): handleEmoji (d), getResult (b).
package h0;

public interface o_2 {
    boolean d(CharSequence text, int start, int end, u_2 emoji);

    Object b();
}
