/*
 * Serializable pair of a chapter title and its start time, both kept as strings, compared and
 * hashed by those two fields only.
 */
package player.model;

import K5.Checks;

import java.io.Serializable;

public final class Chapter implements Serializable {

    public final String title;
    public final String startTime;

    public Chapter(final String title, final String startTime) {
        // Both values go through Checks.checkParameter with their names before being stored;
        // hashCode below calls hashCode on them with no null branch.
        Checks.checkParameter(title, "title");
        Checks.checkParameter(startTime, "startTime");
        this.title = title;
        this.startTime = startTime;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Chapter)) {
            return false;
        }
        final Chapter chapter = (Chapter) object;

        if (!Checks.areEqual(title, chapter.title)) {
            return false;
        }
        if (!Checks.areEqual(startTime, chapter.startTime)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: if title and startTime hash to h1 and h2, the result is h1 * 31 + h2.
        return this.title.hashCode() * 31 + this.startTime.hashCode();
    }

    @Override
    public final String toString() {
        return "Chapter(title=" + title + ", startTime=" + startTime + ')';
    }

}
