/*
 * Holds the seeking preferences (genders, age range and distance) in subjects and sends them to
 * the server on save. Each input pushes a new value and sets the updating flag. The outputs expose
 * the subjects as Flowables that keep only the latest item. performUpdateSeeking checks that flag
 * and then emits on the success, no-updates or error subject. In init, each item from
 * preferences.observeMe() goes to InitialProfileConsumer, and the alias fields expose the same
 * subjects under other names.
 */
package app.myaccount.seeking

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.MeApi
import app.prefs.store.PreferenceStore
import app.register.Gender
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class MyProfileSeekingViewModel(
    val meRepository: MeApi,
    val preferences: PreferenceStore
) : DisposableViewModel() {

    interface SeekingInputs {
        fun onAgeChanged(fromTo: IntRange)
        fun onGendersChanged(genders: List<Gender>)
        fun onDistanceChanged(distance: Int)
        fun updateSeeking()
        fun onUpdateDismissed()

        // The names the seeking screen's listeners call these inputs by.
        fun seekingGenders(genders: List<Gender>) = onGendersChanged(genders)
        fun age(fromTo: IntRange) = onAgeChanged(fromTo)
        fun save() = updateSeeking()
    }

    interface SeekingOutputs {
        fun seekingGendersStream(): Flowable<List<Gender>>
        fun myAgeStream(): Flowable<Int>
        fun ageRangeStream(): Flowable<IntRange>
        fun distanceStream(): Flowable<Int>
        fun noUpdatesStream(): Flowable<Any>
        fun successUpdateStream(): Flowable<Any>
        fun errorUpdateStream(): Flowable<Throwable>
    }

    val seekingGenders = BehaviorSubject.create<List<Gender>>()
    val age = BehaviorSubject.create<IntRange>()
    val distance = BehaviorSubject.create<Int>()
    /**
     * Starts false, so a save with no change made emits noUpdates. Every change input sets it
     * true, only onUpdateDismissed sets it back to false, and a successful save leaves it true.
     */
    val updating = BehaviorSubject.createDefault(false)

    @JvmField
    val inputs = object : SeekingInputs {
        // Each change sets updating before it pushes the value, so a save that reads the value
        // also sees the flag set.
        override fun onAgeChanged(fromTo: IntRange) {
            this@MyProfileSeekingViewModel.updating.onNext(true)
            this@MyProfileSeekingViewModel.age.onNext(fromTo)
        }

        override fun onGendersChanged(genders: List<Gender>) {
            this@MyProfileSeekingViewModel.updating.onNext(true)
            this@MyProfileSeekingViewModel.seekingGenders.onNext(genders)
        }

        override fun onDistanceChanged(distance: Int) {
            this@MyProfileSeekingViewModel.updating.onNext(true)
            this@MyProfileSeekingViewModel.distance.onNext(distance)
        }

        // Runs in viewModelScope, so the update is cancelled if the view model is cleared.
        override fun updateSeeking() {
            viewModelScope.launch {
                performUpdateSeeking()
            }
        }

        override fun onUpdateDismissed() {
            this@MyProfileSeekingViewModel.updating.onNext(false)
        }

    }

    val myAge = BehaviorSubject.create<Int>()
    val successUpdateSeeking = PublishSubject.create<Any>()
    val errorUpdateSeeking = PublishSubject.create<Throwable>()
    val noUpdates = PublishSubject.create<Any>()

    // The same subjects under the names the profile reader fills them by.
    @JvmField
    val myAgeSubject = myAge
    @JvmField
    val seekingGendersSubject = seekingGenders
    @JvmField
    val ageRangeSubject = age
    @JvmField
    val distanceSubject = distance

    val outputs = object : SeekingOutputs {
        override fun seekingGendersStream(): Flowable<List<Gender>> = seekingGenders.toFlowable(BackpressureStrategy.LATEST)
        override fun myAgeStream(): Flowable<Int> = myAge.toFlowable(BackpressureStrategy.LATEST)
        // The BehaviorSubject replays its latest range, and take(1) then completes the stream. A
        // subscriber gets the current range once and never sees later changes; distanceStream
        // works the same way.
        override fun ageRangeStream(): Flowable<IntRange> = age.toFlowable(BackpressureStrategy.LATEST).take(1)
        override fun distanceStream(): Flowable<Int> = distance.toFlowable(BackpressureStrategy.LATEST).take(1)
        override fun noUpdatesStream(): Flowable<Any> = noUpdates.toFlowable(BackpressureStrategy.LATEST)
        override fun successUpdateStream(): Flowable<Any> = successUpdateSeeking.toFlowable(BackpressureStrategy.LATEST)
        override fun errorUpdateStream(): Flowable<Throwable> = errorUpdateSeeking.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * The subscription is kept in disposables so that it can be disposed with the others.
     */
    init {
        val initialProfileDisposable = preferences.observeMe()
            .doOnNext(InitialProfileConsumer(this))
            .subscribe()
        disposables.add(initialProfileDisposable)
    }

    suspend fun performUpdateSeeking() {
        try {
            // Comparing with true also covers a null value, which leads to the noUpdates branch.
            if (updating.value == true) {
                withContext(Dispatchers.IO) {
                    // A subject that has never emitted gives null here, so that field is passed to
                    // updateProfile as null.
                    val seeking = seekingGenders.value?.map { it.name }
                    val ageFrom = age.value?.first
                    val ageTo = age.value?.last
                    // This runs on the IO dispatcher. await suspends until the returned Rx source
                    // finishes, and any error it throws reaches the catch below.
                    meRepository.updateProfile(
                        seeking = seeking,
                        ageFrom = ageFrom,
                        ageTo = ageTo,
                        range = distance.value
                    ).await()
                }
                // Success is signalled once the server took the update; a failure emits only
                // errorUpdateSeeking.
                successUpdateSeeking.onNext(Any())
            } else {
                noUpdates.onNext(Any())
            }
        } catch (e: Throwable) {
            // Errors from both the update call and the await end up here, so callers watch
            // errorUpdateStream instead of getting an exception.
            errorUpdateSeeking.onNext(e)
        }
    }
}
