// Stand-in for a media3 consumer interface: only the members the code calls.
package net;

public interface Consumer {
    void accept(Object value);
}
