// Stand-in for media3's TsPayloadReader.EsInfo (androidx.media3.extractor.ts.TsPayloadReader.EsInfo): only the members the code calls.
package y0;

import java.util.List;

public final class NetworkTypeReporter {
    public final int pid;
    public final String language;
    public final List closedCaptions;
    public final byte[] data;

    public NetworkTypeReporter(int pid, String language, List closedCaptions, byte[] data) {
        this.pid = pid;
        this.language = language;
        this.closedCaptions = closedCaptions;
        this.data = data;
    }

    public int getPid() {
        return pid;
    }
}
