// Stand-in for emoji2's TypefaceEmojiRasterizer (androidx.emoji2.text.TypefaceEmojiRasterizer): its cache flags (c).
package h0;

public class u_2 {
    public int c;
}
