/*
 * Mutable record pairing a value with long start and end fields.
 */
package app.player2;

public final class TimedEntry
{
    public Object value;
    public long start, end;
}
