// Stand-in for a library flag holder that JsonParser.isEnabled reads (library not identified): only the members the code calls.
package app.state;

public class StateFlag {
    public boolean enabled;
}
