package app.api.events

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

object EventBus {

    /**
     * The same object, as a field for Java callers and those that write EventBus.instance.
     */
    @JvmField
    val instance: EventBus = this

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

    fun <T> listen(eventType: Class<T>): Observable<T> = eventsOf(eventType)

    /**
     * The last sticky event is replayed on subscribe when it is of eventType, then each later one.
     */
    fun <T> listenLatest(eventType: Class<T>): Observable<T> = stickyPublisher.ofType(eventType)

    fun publish(event: Any) = post(event)

    /**
     * Every event, sticky or not, starting with the last sticky one.
     */
    val signal: Observable<Any>
        get() = Observable.merge(stickyPublisher, publisher)

}
