// Stand-in for kotlinx.coroutines' NULL surrogate of state flows (internal to the library): the marker stored for null.
package flowsupport;

public final class StateHelper {
    public static final Object NULL_VALUE = new Object();
}
