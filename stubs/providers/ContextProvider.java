// Stand-in for Dagger's InstanceFactory (dagger.internal.InstanceFactory), as datatransport uses it for the context.
package providers;

public final class ContextProvider implements InstanceProvider {
    public final Object instance;

    public ContextProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
