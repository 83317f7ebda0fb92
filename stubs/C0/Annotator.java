// Stand-in for media3's CacheWriter.ProgressListener: only the members the code calls.
package C0;

public interface Annotator {
    default void onProgress(long requestLength, long bytesCached, long newBytesCached) {
    }
}
