package security;

/**
 * The device security flags that go into a licence token; toString gives them as sent.
 */
public final class FlagsHeader {
    public final String flags;

    public FlagsHeader(String flags) {
        this.flags = flags;
    }

    @Override
    public String toString() {
        // Returns flags unchanged, so null flags give null.
        return this.flags;
    }
}
