/*
 * Same start contract, but the work description arrives as WorkManager Data.
 */
package app.work;

import android.content.Context;

import androidx.work.Data;

import java.util.UUID;

import async.AsyncResult;

public interface WorkerStarter {
    AsyncResult<Void> startWork(Context context, UUID id, Data work);
}
