// Stand-in for media3's Cue (androidx.media3.common.text.Cue): only the members the code calls.
package v0;

public final class Cue {
    public final CharSequence a;

    public Cue(CharSequence text) {
        this.a = text;
    }

    public float line = -3.4028235E38f;
    public int lineType = -2147483648;

    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.text = a;
        builder.line = line;
        builder.lineType = lineType;
        return builder;
    }

    public static final class Builder {
        public CharSequence text;
        public float line = -3.4028235E38f;
        public int lineType = -2147483648;

        public Cue build() {
            Cue cue = new Cue(text);
            cue.line = line;
            cue.lineType = lineType;
            return cue;
        }
    }
}
