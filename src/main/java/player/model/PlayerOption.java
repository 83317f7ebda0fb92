/*
 * Bundle of what is needed to set up playback of one media item: id and title, duration, aspect
 * ratio, an audio-only flag, raw lists of chapters, captions and posters, a PlaybackStateHolder
 * and a scrubbing preview URL. The main constructor stores each argument as given, while the
 * no-argument constructor fills every field with empty or default values. equals, hashCode and
 * toString cover all ten fields in the same order.
 */
package player.model;

import app.fetch.PlaybackConfig;
import app.fetch.PlaybackStateHolder;
import app.fetch.TrackSelection;

import K5.Checks;

import java.util.ArrayList;

public final class PlayerOption {

    public final String mediaId;
    public final String title;
    public final Long duration;
    public final Double aspectRatio;
    public final boolean audioOnly;
    /**
     * The only non-final field, so the chapter list can be swapped after construction; like
     * captions and posters it is a raw ArrayList, so element types are not checked by the
     * compiler.
     */
    public ArrayList chapters;
    public final ArrayList captions;
    public final ArrayList posters;
    public final PlaybackStateHolder playerConfig;

    public final String scrubbingPreviewUrl;
    

    /**
     * Lists and the config holder are stored by reference, so later changes made through the
     * caller's references show up here and change equals and hashCode results.
     */
    public PlayerOption(final String mediaId, final String title, final Long duration,
            final Double aspectRatio, final boolean audioOnly, final ArrayList chapters,
            final ArrayList captions, final ArrayList posters, final PlaybackStateHolder playerConfig,
            final String scrubbingPreviewUrl) {

        this.mediaId = mediaId;
        this.title = title;
        this.duration = duration;
        this.aspectRatio = aspectRatio;
        this.audioOnly = audioOnly;
        this.chapters = chapters;
        this.captions = captions;
        this.posters = posters;
        this.playerConfig = playerConfig;
        this.scrubbingPreviewUrl = scrubbingPreviewUrl;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayerOption)) {
            return false;
        }
        final PlayerOption other = (PlayerOption) object;

        if (!Checks.areEqual(this.mediaId, other.mediaId)) {
            return false;
        }
        if (!Checks.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Checks.areEqual(this.duration, other.duration)) {
            return false;
        }
        if (!Checks.areEqual(this.aspectRatio, other.aspectRatio)) {
            return false;
        }
        // audioOnly is a primitive, so it is compared directly rather than through
        // Checks.areEqual.
        if (this.audioOnly != other.audioOnly) {
            return false;
        }
        if (!Checks.areEqual(this.chapters, other.chapters)) {
            return false;
        }
        if (!Checks.areEqual(this.captions, other.captions)) {
            return false;
        }
        if (!Checks.areEqual(this.posters, other.posters)) {
            return false;
        }
        if (!Checks.areEqual(this.playerConfig, other.playerConfig)) {
            return false;
        }
        if (!Checks.areEqual(this.scrubbingPreviewUrl, other.scrubbingPreviewUrl)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = (this.mediaId == null) ? 0 : this.mediaId.hashCode();
        int result2 = (result * 31) + ((this.title == null) ? 0 : this.title.hashCode());
        int result3 = (result2 * 31) + ((this.duration == null) ? 0 : this.duration.hashCode());
        int result4 = (result3 * 31) + ((this.aspectRatio != null) ? this.aspectRatio.hashCode() : 0);
        // result is reused to hold the audio-only flag as 1 or 0, which becomes the fifth term of
        // the fold; the earlier fields are already captured in result4.
        result = this.audioOnly ? 1 : 0;
        int result5 = (result4 * 31) + result;
        int result6 = (result5 * 31) + ((this.chapters != null) ? this.chapters.hashCode() : 0);
        int result7 = (result6 * 31) + ((this.captions != null) ? this.captions.hashCode() : 0);
        int result8 = (result7 * 31) + ((this.posters != null) ? this.posters.hashCode() : 0);
        return (((result8 * 31) + ((this.playerConfig != null) ? this.playerConfig.hashCode() : 0)) * 31) + ((this.scrubbingPreviewUrl != null) ? this.scrubbingPreviewUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlayerOption(mediaId=" + this.mediaId + ", title=" + this.title + ", duration=" + this.duration + ", aspectRatio=" + this.aspectRatio + ", audioOnly=" + this.audioOnly + ", chapters=" + this.chapters + ", captions=" + this.captions + ", posters=" + this.posters + ", playerConfig=" + this.playerConfig + ", scrubbingPreviewUrl=" + this.scrubbingPreviewUrl + ')';
    }

    /**
     * Defaults: empty strings, zero duration and aspect ratio, audio-only off, three new empty
     * lists, and a PlaybackStateHolder wrapping a PlaybackConfig built from fixed flags, two empty
     * lists, a TrackSelection with an empty id and list, and a null last argument. Each call
     * creates its own lists, so two default instances do not share list objects.
     */
    public PlayerOption() {
        this(
            "",
            "",
            Long.valueOf(0L),
            (Double) 0.0,
            false,
            new ArrayList(),
            new ArrayList(),
            new ArrayList(),
            new PlaybackStateHolder(
                "",
                "",
                new PlaybackConfig("", true, true, true, true, true, true, true, true, true,
                    true, true, false, true, true, true, true, false, 10000, true,
                    false, true, false, false, false, false, false, false,
                    new ArrayList<>(), new ArrayList<>(),
                    new TrackSelection("", new ArrayList<>()),
                    null)),
                "");
    }

}
