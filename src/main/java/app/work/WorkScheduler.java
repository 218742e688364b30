/*
 * Abstract entry point for scheduling background work: the static methods hand the shared instance
 * and its setup to WorkSchedulerImpl, enqueue wraps a single request in a one-element list for
 * enqueueAll, and subclasses supply enqueueAll and cancelUniqueWork.
 */
package app.work;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.Configuration;

import java.util.Collections;
import java.util.List;

import workimpl.WorkSchedulerImpl;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkScheduler {
    public static WorkScheduler getInstance(Context context) {
        return WorkSchedulerImpl.getInstance(context);
    }

    public static void initialize(Context context, Configuration configuration) {
        WorkSchedulerImpl.initialize(context, configuration);
    }

    public abstract Operation enqueueAll(List<? extends WorkRequest> work);

    public final Operation enqueue(WorkRequest work) {
        return enqueueAll(Collections.singletonList(work));
    }

    protected WorkScheduler() {}

    public abstract Operation cancelUniqueWork(String uniqueWorkName);
}
