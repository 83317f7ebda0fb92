// Stand-in for AndroidX emoji2's EmojiCompat.SpanFactory (androidx.emoji2.text.EmojiCompat) under its shrunk name: the code only casts to it.
package I4;

public final class a_2 {
}
