// Stands in for the background-work library's scheduler: one per application context, keeps the enqueued requests.
package workimpl;

import android.content.Context;

import androidx.work.Configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.work.Operation;
import app.work.WorkRequest;
import app.work.WorkScheduler;

public final class WorkSchedulerImpl extends WorkScheduler {
    private static final Map<Context, WorkSchedulerImpl> INSTANCES = new HashMap<>();

    private final List<WorkRequest> work = new ArrayList<>();

    public static synchronized WorkScheduler getInstance(Context context) {
        WorkSchedulerImpl instance = INSTANCES.get(context.getApplicationContext());
        if (instance == null) {
            throw new IllegalStateException("WorkScheduler is not initialized");
        }
        return instance;
    }

    /**
     * The configuration is ignored in this stub, unlike the library, which builds its scheduler
     * from it.
     */
    public static synchronized void initialize(Context context, Configuration configuration) {
        if (INSTANCES.putIfAbsent(context.getApplicationContext(), new WorkSchedulerImpl()) != null) {
            throw new IllegalStateException("WorkScheduler is already initialized");
        }
    }

    @Override
    public synchronized Operation enqueueAll(List<? extends WorkRequest> requests) {
        // Requests are only listed and never run, unlike the library, which schedules them.
        work.addAll(requests);
        return new Operation(requests);
    }

    @Override
    public synchronized Operation cancelUniqueWork(String uniqueWorkName) {
        List<WorkRequest> cancelled = new ArrayList<>();
        for (WorkRequest request : work) {
            if (uniqueWorkName.equals(request.getUniqueName())) {
                cancelled.add(request);
            }
        }
        work.removeAll(cancelled);
        return new Operation(cancelled);
    }
}
