// Stand-in for a library type that a constructor of app.media.ApiRequest takes and drops (library not identified).
package output;

public final class EventSink {
}
