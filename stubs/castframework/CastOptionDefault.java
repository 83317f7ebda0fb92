// Stand-in for a Cast options default value (CastOptions' internal option holder) that the code passes along unread.
package castframework;

public final class CastOptionDefault {
}
