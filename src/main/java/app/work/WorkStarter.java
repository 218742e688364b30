/*
 * Starts work for a UUID from StartInfo, returning a void async result.
 */
package app.work;

import android.content.Context;

import java.util.UUID;

import async.AsyncResult;

public interface WorkStarter {
    AsyncResult<Void> startWork(Context context, UUID id, StartInfo work);
}
