// Stand-in for a library selection state that ErrorHandler kind 18 resets (library not identified): only the members the code calls.
package app.connection;

public class ConnectionState {
    public int selectedIndex = -1;
}
