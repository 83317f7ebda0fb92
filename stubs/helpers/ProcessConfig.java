// Stand-in for a library type R8 left as the type of a static field of app.media.ApiRequest (library not identified): no member
// is used.
package helpers;

public final class ProcessConfig {
}
