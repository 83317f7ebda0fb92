// Stand-in for WorkManager's OneTimeWorkRequest (androidx.work.OneTimeWorkRequest): a worker class with its input data.
package androidx.work;

import java.util.Collections;
import java.util.UUID;

/**
 * Keeps only id, worker class and input data, while WorkManager's requests also carry constraints,
 * tags and backoff.
 */
public final class OneTimeWorkRequest {
    public final UUID id = UUID.randomUUID();
    final Class<? extends ListenableWorker> workerClass;
    final Data inputData;

    OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass, Data inputData) {
        this.workerClass = workerClass;
        this.inputData = inputData;
    }

    public static final class Builder {
        private final Class<? extends ListenableWorker> workerClass;
        private Data inputData = new Data(Collections.emptyMap());

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInputData(Data inputData) {
            this.inputData = inputData;
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass, inputData);
        }
    }
}
