/*
 * Immutable description of one media item by an integer type, title, URL, path and timestamp.
 * equals requires the exact same class and compares every field, with a null string equal only to
 * another null, and hashCode folds the same five fields.
 */
package player.model;

public final class MediaInfo {
    
    public final int type;
    public final String title;
    
    public final String url;
    
    public final String path;
    public final long timestamp;

    public MediaInfo(final int type, final String title, final String url,
            final String path, final long timestamp) {

        this.type = type;
        this.title = title;
        this.url = url;
        this.path = path;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MediaInfo.class != object.getClass()) {
            return false;
        }
        final MediaInfo mediaInfo = (MediaInfo) object;
        if (this.type != mediaInfo.type) {
            return false;
        }
        if (this.timestamp != mediaInfo.timestamp) {
            return false;
        }
        if (this.title != null ? !this.title.equals(mediaInfo.title) : mediaInfo.title != null) {
            return false;
        }
        if (this.url != null ? !this.url.equals(mediaInfo.url) : mediaInfo.url != null) {
            return false;
        }
        
        return (this.path != null) ? this.path.equals(mediaInfo.path) : (mediaInfo.path == null);
    }

    @Override
    public final int hashCode() {
        int result = this.type;
        int i = result * 31;
        int result2 = (i + ((this.title == null) ? 0 : this.title.hashCode())) * 31;
        int result3 = (result2 + ((this.url == null) ? 0 : this.url.hashCode())) * 31;
        int result4 = (result3 + ((this.path == null) ? 0 : this.path.hashCode())) * 31;
        final long j = this.timestamp;
        // The long timestamp is folded to an int by XOR of its high and low halves, so 1L << 32
        // contributes 1. Example: type 1, all strings null and timestamp 0 give 1 * 31^4 = 923521.
        return result4 + ((int) (j ^ (j >>> 32)));
    }
}
