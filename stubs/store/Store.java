// Stand-in for a library type that a constructor of app.media.ApiRequest takes (library not identified): no member is used.
package store;

public final class Store {
}
