// Stand-in for Firebase encoders' DataEncoder holder (com.google.firebase.encoders.DataEncoder) used by datatransport.
package g4;

public final class EncodingHolder {
    public final Object config;

    public EncodingHolder(Object config) {
        this.config = config;
    }
}
