// Stand-in for a library task that ErrorHandler kind 19 runs (library not identified): only the members the code calls.
package app.connection;

public interface ConnectionTask {
    void execute();
}
