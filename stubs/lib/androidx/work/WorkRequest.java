// Stand-in for androidx.work.WorkRequest: a worker class, its input, initial delay and tags.
package androidx.work;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    private final UUID id = UUID.randomUUID();
    final Class<? extends ListenableWorker> workerClass;
    final Data inputData;
    final long initialDelayMillis;
    final Set<String> tags;

    WorkRequest(Builder<?, ?> builder) {
        workerClass = builder.workerClass;
        inputData = builder.inputData;
        initialDelayMillis = builder.initialDelayMillis;
        Set<String> allTags = new HashSet<>(builder.tags);
        allTags.add(workerClass.getName());
        tags = Collections.unmodifiableSet(allTags);
    }

    public UUID getId() {
        return id;
    }

    public Set<String> getTags() {
        return tags;
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> workerClass;
        Data inputData = Data.EMPTY;
        long initialDelayMillis;
        final Set<String> tags = new HashSet<>();

        Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        abstract B getThis();

        public abstract W build();

        public B setInputData(Data inputData) {
            this.inputData = inputData;
            return getThis();
        }

        public B setInitialDelay(long duration, TimeUnit timeUnit) {
            initialDelayMillis = timeUnit.toMillis(duration);
            return getThis();
        }

        public B addTag(String tag) {
            tags.add(tag);
            return getThis();
        }
    }
}
