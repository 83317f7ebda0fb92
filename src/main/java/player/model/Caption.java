/*
 * Immutable value holder for one caption entry: a URL, language, label, nullable default flag and
 * name, each a public final field set once in the constructor. equals, hashCode and toString use
 * the same five fields in the same order, so two captions that compare equal also hash the same.
 */
package player.model;

import K5.Checks;

public final class Caption {

    public final String url;
    public final String lang;
    public final String label;
    /**
     * Boxed Boolean, so besides true and false it can be null; equals and hashCode treat null as
     * its own distinct value.
     */
    public final Boolean isDefault;
    public final String captionName;

    public Caption(final String url, final String lang, final String label,
            final Boolean isDefault, final String captionName) {
        this.url = url;
        this.lang = lang;
        this.label = label;
        this.isDefault = isDefault;
        this.captionName = captionName;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Caption)) {
            return false;
        }
        final Caption caption = (Caption) object;
        if (!Checks.areEqual(this.url, caption.url)) {
            return false;
        }
        if (!Checks.areEqual(this.lang, caption.lang)) {
            return false;
        }
        if (!Checks.areEqual(this.label, caption.label)) {
            return false;
        }
        if (!Checks.areEqual(this.isDefault, caption.isDefault)) {
            return false;
        }
        if (!Checks.areEqual(this.captionName, caption.captionName)) {
            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the fields in declaration order, with 0 for any null field; a
        // caption whose five fields are all null hashes to 0.
        return (((((this.url == null) ? 0 : this.url.hashCode()) * 31 + ((this.lang == null) ? 0 : this.lang.hashCode())) * 31 + ((this.label == null) ? 0 : this.label.hashCode())) * 31 + ((this.isDefault == null) ? 0 : this.isDefault.hashCode())) * 31 + ((this.captionName == null) ? 0 : this.captionName.hashCode());
    }

    @Override
    public final String toString() {
        return "Caption(url=" + this.url + ", lang=" + this.lang + ", label=" + this.label + ", isDefault=" + this.isDefault + ", captionName=" + this.captionName + ')';
    }
}
