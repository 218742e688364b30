/*
 * Under Robolectric, sets WorkScheduler up with the application context and checks the requests
 * each call returns. enqueue and enqueueAll hand back what they took. cancelUniqueWork returns
 * every pending request with the given name and removes them, so a second cancel returns nothing.
 */
package app.work;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Configuration;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulerTest {
    @Test
    public void enqueuesOneAndAListAndCancelsUniqueWorkByName() {
        Context context = RuntimeEnvironment.getApplication();
        // initialize runs before getInstance asks for the scheduler.
        WorkScheduler.initialize(context, new Configuration());
        WorkScheduler scheduler = WorkScheduler.getInstance(context);
        WorkRequest sync = new WorkRequest("sync");
        WorkRequest upload = new WorkRequest("upload");
        // A separate request with an existing name, so two pending requests share "sync".
        WorkRequest syncAgain = new WorkRequest("sync");

        assertEquals(List.of(sync), scheduler.enqueue(sync).getWork());
        assertEquals(List.of(upload, syncAgain), scheduler.enqueueAll(List.of(upload, syncAgain)).getWork());
        // Both "sync" requests are cancelled together, in the order they were queued.
        assertEquals(List.of(sync, syncAgain), scheduler.cancelUniqueWork("sync").getWork());
        assertEquals(List.of(), scheduler.cancelUniqueWork("sync").getWork());
        assertEquals(List.of(upload), scheduler.cancelUniqueWork("upload").getWork());
    }
}
