/*
 * Holds a read-only snapshot of work requests.
 */
package app.work;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The answer of a WorkScheduler call: the requests it enqueued or cancelled.
 */
public final class Operation {
    private final List<WorkRequest> work;

    public Operation(List<? extends WorkRequest> work) {
        // Copying first keeps later changes to the caller's list out, and the wrapper makes the
        // list from getWork refuse changes.
        this.work = Collections.unmodifiableList(new ArrayList<>(work));
    }

    public List<WorkRequest> getWork() {
        return work;
    }
}
