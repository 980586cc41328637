/*
 * Defines a one-off WorkManager job that runs EarthquakeSync.processStat, plus a nested scheduler
 * that enqueues it as unique work needing a network connection. It mirrors UpdateJob but has no
 * cleanup step. Its own unique name keeps the two jobs from replacing or blocking each other.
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
import logging.Logger
import app.service.EarthquakeSync

class UpdateStatJob(context: Context,
    params:
    WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        Logger.log("starting update-stat job")
        // Exceptions are logged and the result is success either way, so WorkManager does not
        // retry a failed run.
        try {
            EarthquakeSync.processStat(applicationContext)
        } catch (ex: Exception) {
            Logger.error(ex)
        }
        Logger.log("ending update-stat job")
        return Result.success()
    }

    object UpdateStatJobScheduler {
        @JvmStatic
        fun schedule(workManager: WorkManager) {
            val request = OneTimeWorkRequest.Builder(UpdateStatJob::class.java)
            // Network connected, no other requirements, no content triggers
            request.setConstraints(Constraints(
                NetworkType.CONNECTED, false, false, false, false, -1L, -1L,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setOf() else emptySet()
            ))
            // The worker's class name is the tag and the unique work name (observed by the view
            // model), distinct from UpdateJob's.
            request.addTag(UpdateStatJob::class.simpleName!!)
            // Because of KEEP, scheduling again while this job is queued or running leaves the
            // existing request in place.
            workManager.enqueueUniqueWork(UpdateStatJob::class.simpleName!!, ExistingWorkPolicy.KEEP,
                listOf(request.build()))
        }
    }
}
