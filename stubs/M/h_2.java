// Stand-in for androidx.core's FontsContractCompat.FontInfo (androidx.core.provider.FontsContractCompat.FontInfo): the font's uri (a)
// and result code (e).
package M;

import android.net.Uri;

public class h_2 {
    public final Uri a;
    public final int e;

    public h_2(Uri uri, int resultCode) {
        this.a = uri;
        this.e = resultCode;
    }
}
