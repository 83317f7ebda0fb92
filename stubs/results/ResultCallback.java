// Stand-in for media3's AudioCapabilitiesReceiver (androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver): only the members the code calls.
package results;

public class ResultCallback {
    public Object extraKey;
    public Object extraValue;
    public ResultParser capabilities;

    public void deliver(ResultParser capabilities) {
        this.capabilities = capabilities;
    }
}
