package app.rx.scheduler

import io.reactivex.Scheduler

/**
 * Abstracts RxJava schedulers so callers never reference concrete threads directly.
 */
interface SchedulerProvider {
    fun mainThread2() : Scheduler
    fun io2() : Scheduler

    // The same schedulers under the names the view models call.
    fun io(): Scheduler = io2()
    fun ui(): Scheduler = mainThread2()
}
