// Stand-in for media3's VideoRendererEventListener.EventDispatcher as the code names it: only the listener it reads.
package A2;

public final class r_2 {
    public Object t;
}
