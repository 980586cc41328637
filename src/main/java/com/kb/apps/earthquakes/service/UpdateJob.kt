package com.kb.apps.earthquakes.service

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.kb.apps.earthquakes.database.AppDatabase
import logging.Logger2 as Logger
import app.service.EarthquakeSync
import y1.b_2
import y1.k_2
import z1.c0_2

class UpdateJob(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        Logger.log("starting update job")
        try {
            EarthquakeSync.process(applicationContext)
            // Cleanup runs only after process succeeds; its own failure is logged and does not
            // change the result.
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
        // Success is returned even when sync or cleanup threw, so WorkManager does not retry this
        // work.
        return Result.success()
    }

    object UpdateJobScheduler {
        fun schedule(workManager: c0_2) {
            val request = k_2.a_2(UpdateJob::class.java)
            // Network type 2, no other requirements, no content triggers
            request.b.j = b_2(
                2, false, false, false, false, -1L, -1L,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setOf() else emptySet()
            )
            // The same class name is used as the tag and as the name passed to b.
            request.c.add(UpdateJobScheduler::class.simpleName!!)
            workManager.b(UpdateJobScheduler::class.simpleName!!,
                listOf(request.a()))
        }
    }
}
