package app.di.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager

/**
 * Both fields are created once per instance from the Context passed in.
 */
class WorkScheduler(private val context: Context) {
    // WorkManager is already initialized by the application's work manager configuration
    val workManager = WorkManager.getInstance(context)

    // Workers run only while an Internet connection is available
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}
