/*
 * Shows one user's profile and runs the photo report and photo reaction actions through Rx inputs
 * and outputs. The init block subscribes to the repository's user stream and pushes each loaded
 * user into a replaying subject. Both getUser and the two photo actions read that subject.
 * loadUser calls FetchUserResponseCoroutine but emits no user itself, only progress and errors.
 * Each action reports through its own progress, success or error subjects, and the outputs expose
 * every subject as a Flowable that keeps only the latest item under backpressure.
 */
package app.profile.detail

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.UserApi
import app.rx.mapping.toResult
import app.rx.scheduler.SchedulerProvider
import com.tordatix.helium.datamodel.Photo
import com.tordatix.helium.datamodel.PhotoLike
import com.tordatix.helium.datamodel.User
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class UserProfileDetailViewModel(
    private val userId: String,
    val userRepository: UserApi,
    private val rxScheduler: SchedulerProvider
) : DisposableViewModel() {

    interface Inputs {
        fun loadUser()
        fun reportUserPhoto(photo: Photo)
        fun reactToUserPhoto(photoId: String, liked: Boolean, message: String)
    }

    interface Outputs {
        fun getUser(): Flowable<User>
        fun getErrorFetchUser(): Flowable<Throwable>
        fun getSuccessReportUserPhoto(): Flowable<Photo>
        fun getProgressReportUserPhoto(): Flowable<Boolean>
        fun getErrorReportUserPhoto(): Flowable<Throwable>
        fun getErrorReactToUserPhoto(): Flowable<Throwable>
        fun getProgressFetchUser(): Flowable<Boolean>
        fun getSuccessReactToUserPhoto(): Flowable<PhotoLike>
        fun getErrorLoadUser(): Flowable<Throwable>
    }

    /**
     * Each input launches in viewModelScope, so its work is cancelled when the ViewModel is
     * cleared, and repeated calls run concurrently.
     */
    val inputs: Inputs = object : Inputs {
        override fun loadUser() {
            viewModelScope.launch {
                progressFetchUser.onNext(true)
                try {
                    val result = withContext(Dispatchers.IO) {
                        FetchUserResponseCoroutine(userId)
                    }
                    // A failed result is rethrown so the catch below publishes it on
                    // errorFetchUser; a successful result is ignored.
                    if (result.hasError()) throw result.error()!!
                    // No need to handle success, as the FetchUserResponseCoroutine
                    // update local and this will trigger the userSubject to emit a new value
                } catch (err: Throwable) {
                    errorFetchUser.onNext(err)
                } finally {
                    // Runs after success, error or cancellation, so every true sent above is
                    // followed by a false.
                    progressFetchUser.onNext(false)
                }
            }
        }

        override fun reportUserPhoto(photo: Photo) {
            viewModelScope.launch {
                performReportUserPhoto(photo)
            }
        }

        override fun reactToUserPhoto(photoId: String, liked: Boolean, message: String) {
            viewModelScope.launch {
                performReactToUserPhoto(photoId, liked, message)
            }
        }
    }

    val outputs: Outputs = object : Outputs {
        override fun getUser(): Flowable<User> {
            // The BehaviorSubject replays the latest user to each new subscriber, and
            // distinctUntilChanged drops a user equal to the one emitted just before it.
            return userSubject
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST) //BehaviorSubject emits last object
        }

        override fun getErrorFetchUser(): Flowable<Throwable> {
            return errorFetchUser.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getSuccessReportUserPhoto(): Flowable<Photo> {
            return successReportUserPhoto.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getProgressReportUserPhoto(): Flowable<Boolean> {
            return progressReportUserPhoto.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getErrorReportUserPhoto(): Flowable<Throwable> {
            return errorReportUserPhoto.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getErrorReactToUserPhoto(): Flowable<Throwable> {
            return errorReactToUserPhoto.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getProgressFetchUser(): Flowable<Boolean> {
            return progressFetchUser.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getSuccessReactToUserPhoto(): Flowable<PhotoLike> {
            return successReactToUserPhoto.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getErrorLoadUser(): Flowable<Throwable> {
            return errorLoadUser.toFlowable(BackpressureStrategy.LATEST)
        }
    }

    // -----------------------------------

    private val userSubject = BehaviorSubject.create<User>()
    /**
     * PublishSubjects replay nothing, so a subscriber attached after an event, such as an error,
     * never receives it.
     */
    private val progressFetchUser = PublishSubject.create<Boolean>()
    private val successReactToUserPhoto = PublishSubject.create<PhotoLike>()
    private val errorReactToUserPhoto = PublishSubject.create<Throwable>()
    private val errorLoadUser = PublishSubject.create<Throwable>()
    private val errorFetchUser = PublishSubject.create<Throwable>()
    private val progressReportUserPhoto = PublishSubject.create<Boolean>()
    private val successReportUserPhoto = PublishSubject.create<Photo>()
    private val errorReportUserPhoto = PublishSubject.create<Throwable>()

    /**
     * Runs after the subjects above exist, because Kotlin runs initializers and init blocks in
     * declaration order; the subscription goes into the inherited disposables.
     */
    init {
        disposables.add(
            userRepository.observeUser(userId)
                .subscribeOn(rxScheduler.io2())
                .observeOn(rxScheduler.mainThread2())
                .distinctUntilChanged()
                // Wrapped in a result so a user missing from the local DB does not crash the stream
                .toResult()
                .doOnNext {
                    // Only successes reach userSubject, so until the first user arrives its value
                    // is null and both photo actions return without doing anything.
                    if (it.isSuccess) {
                        userSubject.onNext(it.get()!!)
                    }
                }
                .doOnNext {
                    // The elvis returns on success, so only failures go to errorLoadUser, a stream
                    // separate from loadUser's errorFetchUser.
                    val err = it.error() ?: return@doOnNext
                    errorLoadUser.onNext(err)
                }
                .subscribe()
        )
    }

    /**
     * Checks checkUserBlocked for the loaded user's id and the photo, and on success emits a
     * PhotoLike built from the arguments; this action reports no progress.
     */
    private suspend fun performReactToUserPhoto(photoId: String, liked: Boolean, message: String) {
        val user = userSubject.value ?: return
        try {
            val result = withContext(Dispatchers.IO) {
                userRepository
                    .checkUserBlocked(user.id, photoId)
                    .toResult()
                    .await()
            }
            if (result.isSuccess) {
                successReactToUserPhoto.onNext(PhotoLike(user.id, photoId, liked, message))
            } else if (result.hasError()) {
                errorReactToUserPhoto.onNext(result.error()!!)
            }
        } catch (err: Exception) {
            // Exceptions thrown outside the result, for example from await, are only printed and
            // reach no output.
            err.printStackTrace()
        }
    }

    private suspend fun performReportUserPhoto(photo: Photo) {
        // Returns before progress is set to true, so a missing user sends no progress events.
        val user = userSubject.value ?: return
        progressReportUserPhoto.onNext(true)
        try {
            val result = withContext(Dispatchers.IO) {
                ReportPhotoResponseCoroutine(user, photo)
            }
            when {
                result.isSuccess -> {
                    successReportUserPhoto.onNext(photo)
                }
                result.hasError() -> {
                    // Rethrown so the single catch publishes both returned and thrown errors on
                    // errorReportUserPhoto.
                    throw result.error()!!
                }
            }
        } catch (err: Throwable) {
            errorReportUserPhoto.onNext(err)
        } finally {
            // Resets progress whether the report succeeded, failed or threw.
            progressReportUserPhoto.onNext(false)
        }
    }
}
