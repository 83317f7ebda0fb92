// Stand-in for Room's EntityInsertionAdapter of a WorkManager DAO (merged adapters, picked by kind): only the members the code calls.
package app.media;

public final class CommandButton {
    public final Object database;
    public final int kind;

    public CommandButton(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
