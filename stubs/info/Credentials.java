// Stand-in for Play services Cast's AdBreakClipInfo (app.download2.ParcelCreator kind 25): only the constructor the code calls.
package info;

public final class Credentials {
    public Credentials(String id, String title, long durationMs, String contentUrl, String mimeType, String clickThroughUrl,
            String customDataJson, String contentId, String imageUrl, long whenSkippableMs, String hlsSegmentFormat,
            Attachment vastAdsRequest) {
    }
}
