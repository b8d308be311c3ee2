/*
 * Keeps the user's rating and sends rating changes to the profile API. A selection from
 * ratingListener or inputs launches a coroutine that calls updateProfile on the IO dispatcher. On
 * success the rating is emitted on userRating, and any error goes to a subject that errorsProvider
 * exposes. At construction, profile changes from the preference store are read on io, delivered on
 * ui to RatingsUserRatingConsumer, and kept in compositeDisposable.
 */
package app.rating

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.MeApi
import app.prefs.store.PreferenceStore
import app.rx.mapping.toResult
import app.rx.scheduler.SchedulerProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class UserRatingViewModel(
    private val meRepository: MeApi,
    private val rxScheduler: SchedulerProvider,
    private val preferences: PreferenceStore
) : DisposableViewModel() {
    /**
     * Starts empty and replays the latest rating to each new subscriber.
     */
    @JvmField
    val userRating = BehaviorSubject.create<Int?>()

    /**
     * Errors emitted while nobody is subscribed are lost.
     */
    private val errorUpdateUserRating = PublishSubject.create<Throwable>()

    val inputs = object : RatingSelectedListener {
        override fun userRating(rating: Int) {
            // Each call starts its own coroutine, so two quick selections can finish out of order.
            // All are cancelled when the view model is cleared.
            viewModelScope.launch {
                performUpdateRating(rating)
            }
        }
    }

    /** The rating input under the name the rating dialog's click listeners use. */
    interface RatingListener {
        fun onRatingSelected(rating: Int)
    }

    @JvmField
    val ratingListener = object : RatingListener {
        override fun onRatingSelected(rating: Int) = inputs.userRating(rating)
    }

    val errorsProvider = object : ErrorsProvider {
        override fun getErrors(): Flowable<Throwable> {
            // Each call yields at most one error and then completes, so callers must call
            // getErrors again to see later failures.
            return errorUpdateUserRating.toFlowable(BackpressureStrategy.LATEST).take(1)
        }
    }

    init {
        preferences.meChanges()
            .subscribeOn(rxScheduler.io())
            .observeOn(rxScheduler.ui())
            .doOnNext(RatingsUserRatingConsumer(this))
            .subscribe()
            .addTo(compositeDisposable)
    }

    private suspend fun performUpdateRating(rating: Int) {
        try {
            val result = withContext(Dispatchers.IO) {
                meRepository.updateProfile(userRating = rating).toResult().await()
            }
            if (result.isSuccess) {
                // Emits only after the server call succeeds, so userRating never shows a rating
                // that was rejected.
                userRating.onNext(rating)
            } else if (result.isFailure) {
                // The stored error is rethrown so that it reaches the same catch block as
                // exceptions thrown by the call itself.
                throw result.error!!
            }
        } catch (error: Throwable) {
            errorUpdateUserRating.onNext(error)
        }
    }

    interface RatingSelectedListener {
        fun userRating(rating: Int)
    }

    interface ErrorsProvider {
        fun getErrors(): Flowable<Throwable>
    }

    /**
     * Only delegates to observeMe.
     */
    private fun PreferenceStore.meChanges() = observeMe()
}
