package app.core;

import app.scheduling.TaskScheduler;
import app.storage.LocalDataSource;

import java.util.concurrent.Executor;

/**
 * Groups the executor, local data source, integrity store and task scheduler so they can be passed
 * around as one value; fields are fixed at construction.
 */
public final class ServiceBundle {
    public final TaskScheduler scheduler;
    public final IntegrityStore repository;
    public final LocalDataSource dataSource;
    public final Executor executor;
    public ServiceBundle(Executor executor, LocalDataSource dataSource, IntegrityStore repository, TaskScheduler scheduler) {
        this.executor = executor;
        this.dataSource = dataSource;
        this.repository = repository;
        this.scheduler = scheduler;
    }
}
