// Stand-in for media3's Format.Builder (androidx.media3.common.Format.Builder): only the members the code calls.
package v0;

import java.util.List;

public final class FormatBuilder {
    public String a;
    public String b;
    public String d;
    public int e;
    public int g = -1;
    public String i;
    public String l;
    public List o;
    public int q = -1;
    public int r = -1;
    public int E = -1;
}
