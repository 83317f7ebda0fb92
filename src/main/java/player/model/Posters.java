/*
 * Immutable poster entry of a URL and a nullable Integer height, compared and hashed by both.
 */
package player.model;

import K5.Checks;

public final class Posters {

    public final String url;
    public final Integer height;

    /**
     * Parameter order is height then url, the reverse of the field and toString order, so callers
     * must pass the height first.
     */
    public Posters(final Integer height, final String url) {
        this.url = url;
        this.height = height;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Posters)) {
            return false;
        }
        final Posters posters = (Posters) object;
        if (!Checks.areEqual(this.url, posters.url)) {
            return false;
        }
        if (!Checks.areEqual(this.height, posters.height)) {
            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ((this.url == null) ? 0 : this.url.hashCode());
        // Example: url null and height 5 give 0 * 31 + 5 = 5.
        return i * 31 + ((this.height == null) ? 0 : this.height.hashCode());
    }

    @Override
    public final String toString() {
        return "Posters(url=" + this.url + ", height=" + this.height + ')';
    }
}
