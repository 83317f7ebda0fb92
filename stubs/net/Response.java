// Stand-in for the media3 event data that a request listener receives: only the members the code calls.
package net;

public final class Response {
}
