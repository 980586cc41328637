package com.kb.apps.earthquakes.service

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.Logger2 as Logger
import app.service.EarthquakeSync
import y1.b_2
import y1.k_2
import z1.c0_2

class UpdateStatJob(context: Context,
    params:
    WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        Logger.log("starting update-stat job")
        // Any failure of processStat is only logged.
        try {
            EarthquakeSync.processStat(applicationContext)
        } catch (ex: Exception) {
            Logger.error(ex)
        }
        Logger.log("ending update-stat job")
        // Success is returned even after a failure, so the stat update is not retried.
        return Result.success()
    }

    object UpdateStatJobScheduler {
        fun schedule(workManager: c0_2) {
            val request = k_2.a_2(UpdateStatJob::class.java)
            // Network type 2, no other requirements, no content triggers
            request.b.j = b_2(
                2, false, false, false, false, -1L, -1L,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setOf() else emptySet()
            )
            // The class name serves as the tag and as the name given to b, distinct from
            // UpdateJob's.
            request.c.add(UpdateStatJobScheduler::class.simpleName!!)
            workManager.b(UpdateStatJobScheduler::class.simpleName!!,
                listOf(request.a()))
        }
    }
}
