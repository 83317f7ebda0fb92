/*
 * Function that stores each value it receives in a shared holder and makes sure one SheetAwaitJob
 * runs in the bound scope. The job gets the same holder, so values that arrive while it is still
 * active are written there instead of starting another job.
 */
package app.player;

import app.async.ActiveState;
import app.async.JobBase;
import app.async.JobHandle;
import app.async.JobLauncher;
import app.async.scopes.BoundScope;
import kotlin.Unit;
import app.functions.UnaryFunction;
import app.runtime.LambdaBase;
import app.runtime.ValueHolder;
import app.stream.ValueStream;

public final class PlayerInitAction extends LambdaBase implements UnaryFunction {
    public final ValueHolder valueRef;
    public final ValueHolder jobRef;
    public final BoundScope scope;
    public final ValueStream fetcher;

    public PlayerInitAction(ValueHolder valueRef, ValueHolder jobRef, BoundScope scope, ValueStream fetcher) {
        super(1);
        this.valueRef = valueRef;
        this.jobRef = jobRef;
        this.scope = scope;
        this.fetcher = fetcher;
    }

    @Override
    public final Object invoke(Object obj) {
        // Written before the job check, so a job that is already running can see the newest value.
        this.valueRef.value = obj;
        ValueHolder jobHolder = this.jobRef;
        JobHandle job = (JobHandle) jobHolder.value;
        // Start a new job only when none exists or the previous one has already finished.
        if (job == null || !(((JobBase) job).currentState()  instanceof ActiveState)) {
            // For example, on the first call jobRef is empty and a job is launched; a second call
            // while that job is active only updates valueRef; a call after it finishes launches a
            // fresh job.
            jobHolder.value = JobLauncher.launch(this.scope, null, new SheetAwaitJob(this.valueRef, this.fetcher, null), 3);
        }
        return Unit.INSTANCE;
    }
}
