package app.player2;

/**
 * A table of timed entries reached by index; EMPTY is shared.
 */
public abstract class Table
{
    /**
     * A table with no entries at all.
     */
    public static final EmptyTable EMPTY = new EmptyTable();

    /**
     * Returns an entry of this table.
     * @param index the index
     * @return the entry
     */
    public abstract TimedEntry getEntry(int index);
}
