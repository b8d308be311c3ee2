package app.api.events

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

object EventBus {

    /**
     * PublishSubject does not replay, so events posted before subscribing are lost.
     */
    private val publisher = PublishSubject.create<Any>()

    private val stickyPublisher = BehaviorSubject.create<Any>()

    fun post(event: Any) = publisher.onNext(event)

    fun postSticky(event: Any) = stickyPublisher.onNext(event)

    /**
     * ofType filters by class, so subclass instances of eventType also pass.
     */
    fun <T> eventsOf(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

}
