// Stand-in for media3's DefaultMediaSourceFactory extractors-factory wrapper: its subtitle parser factory.
package T0;

import y0.h_2;

public final class o_2 {
    public h_2 c;
}
