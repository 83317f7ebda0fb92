/*
 * Table with no entries: every getEntry call throws IndexOutOfBoundsException.
 */
package app.player2;

public final class EmptyTable extends Table
{
    @Override
    public final TimedEntry getEntry(int index)
    {
        throw new IndexOutOfBoundsException();
    }
}
