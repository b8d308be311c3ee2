/*
 * Backs SchedulerProvider with real schedulers: the Android main-thread looper and RxJava's shared
 * I/O pool, also reached through io() and ui().
 */
package app.rx.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider{
    override fun mainThread2(): Scheduler = AndroidSchedulers.mainThread()

    override fun io2(): Scheduler {
        return Schedulers.io()
    }
}
