// Stand-in for a registration held by its owner until it is released: only the members the code calls.
package app.sessions;

import java.util.HashSet;
import java.util.Set;

public final class PendingRegistration {
    public final Owner owner;
    public final RegistrationCallback callback;
    public final Object payload;
    public boolean released;

    public PendingRegistration(Owner owner, RegistrationCallback callback, Object payload) {
        this.owner = owner;
        this.callback = callback;
        this.payload = payload;
        owner.registrations.add(this);
    }

    public static final class Owner {
        public final Set<PendingRegistration> registrations = new HashSet<>();
    }
}
