// Stand-in for kotlinx.coroutines' StateFlowImpl (internal to the library, so not reachable from Java): the value slot and its compare-and-set.
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "value");
    private volatile Object value;

    public StateHolder(Object initial) {
        value = initial == null ? flowsupport.StateHelper.NULL_VALUE : initial;
    }

    public boolean compareAndSet(Object expect, Object update) {
        // Null is not turned into NULL_VALUE here, unlike kotlinx.coroutines, and no collector is
        // resumed.
        return valueUpdater.compareAndSet(this, expect, update);
    }
}
