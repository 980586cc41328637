/*
 * Defines a one-off WorkManager job that runs EarthquakeSync.process and then the database DAO's
 * cleanup, plus a nested scheduler that enqueues it as unique work needing a network connection.
 * The two steps run in order. Cleanup is attempted only when process returns without throwing, and
 * a cleanup failure is logged on its own without affecting the outer result.
 */
package com.kb.apps.earthquakes.service

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.kb.apps.earthquakes.database.AppDatabase
import logging.Logger
import app.service.EarthquakeSync

class UpdateJob(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        Logger.log("starting update job")
        // Any failure is logged and the job still returns success, so WorkManager does not retry a
        // failed run.
        try {
            EarthquakeSync.process(applicationContext)
            try {
                AppDatabase.DatabaseProvider.getInstance(applicationContext)
                    .earthquakeDao()
                    .cleanup()
            } catch (ex: Exception) {
                Logger.error(ex)
            }
        } catch (ex: Exception) {
            Logger.error(ex)
        }
        Logger.log("ending update job")
        return Result.success()
    }

    object UpdateJobScheduler {
        @JvmStatic
        fun schedule(workManager: WorkManager) {
            val request = OneTimeWorkRequest.Builder(UpdateJob::class.java)
            // Network connected, no other requirements, no content triggers
            request.setConstraints(Constraints(
                NetworkType.CONNECTED, false, false, false, false, -1L, -1L,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setOf() else emptySet()
            ))
            // The worker's class name is the tag and the unique work name, the name the view model observes.
            request.addTag(UpdateJob::class.simpleName!!)
            // Because of KEEP, scheduling while a job of this name is still queued or running is
            // ignored instead of adding a second one.
            workManager.enqueueUniqueWork(UpdateJob::class.simpleName!!, ExistingWorkPolicy.KEEP,
                listOf(request.build()))
        }
    }
}
