/*
 * Immutable holder that bundles an Executor, an EventStore, a WorkScheduler and an S2.c_2
 * instance, so all four can be passed around together as one object.
 */
package app.core;

import scheduling.WorkScheduler;
import R2.EventStore;

import java.util.concurrent.Executor;

public final class ServiceBundle {
    public final S2.c_2 scheduler;
    public final WorkScheduler repository;
    public final EventStore dataSource;
    public final Executor executor;
    public ServiceBundle(Executor executor, EventStore dataSource, WorkScheduler repository, S2.c_2 scheduler) {
        this.executor = executor;
        this.dataSource = dataSource;
        this.repository = repository;
        this.scheduler = scheduler;
    }
}
