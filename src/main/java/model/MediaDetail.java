package model;

/**
 * A row of the media_item_detail table: the stored meta of a media and its Base64 annotations.
 */
public final class MediaDetail {
    public String metaData;
    /**
     * Held as Base64 text, so it must be decoded before use.
     */
    public String annotations;
}
