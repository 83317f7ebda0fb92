// Stand-in for a library connection that ErrorHandler kind 17 reconnects (library not identified): only the members the code calls.
package app.connection;

public interface ConnectionManager {
    void reconnect();
}
