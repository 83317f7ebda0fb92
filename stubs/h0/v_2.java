// Stand-in for emoji2's TypefaceEmojiSpan (androidx.emoji2.text.TypefaceEmojiSpan): the span over one emoji, holding its rasterizer.
package h0;

public class v_2 {
    public final u_2 rasterizer;

    public v_2(u_2 rasterizer) {
        this.rasterizer = rasterizer;
    }
}
