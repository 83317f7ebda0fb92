// Stand-in for a Cast options fallback value (CastOptions' internal option holder) that the code passes along unread.
package castframework;

public final class CastOptionFallback {
}
