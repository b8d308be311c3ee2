/*
 * Backs the profile edit screen. The screen pushes field edits and photo actions through inputs,
 * and reads the stored profile, progress, errors and completion through outputs. Each edited field
 * is kept in its own BehaviorSubject, and the first Me from PreferenceStore fills a matching set
 * of initial subjects that the screen uses to prefill its fields. Submitting reads the latest
 * value of every field and sends them in one updateProfile call on the IO dispatcher. Photo
 * changes and deletions go out one request at a time and share one progress stream and one error
 * stream.
 */
package app.editprofile

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.MeApi
import app.prefs.store.PreferenceStore
import app.rx.mapping.toResult
import app.rx.scheduler.SchedulerProvider
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.Photo
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * meRepository carries every network call, and preference supplies the stored Me. rxScheduler only
 * sets the threads of the first subscription in init.
 */
class EditMyProfileViewModel(
    val meRepository: MeApi,
    val preference: PreferenceStore,
    val rxScheduler: SchedulerProvider
) : DisposableViewModel() {

    /**
     * Holds the current value of each editable field. A subject that has no value yet means the
     * field was never edited; updateMyProfile reads it as null and passes null for that field.
     */
    @JvmField
    val name: BehaviorSubject<String> = BehaviorSubject.create<String>()
    @JvmField
    val occupation: BehaviorSubject<String> = BehaviorSubject.create<String>()
    @JvmField
    val description: BehaviorSubject<String> = BehaviorSubject.create<String>()
    @JvmField
    val height: BehaviorSubject<String> = BehaviorSubject.create<String>()
    @JvmField
    val smoking: BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    @JvmField
    val meEmojis: BehaviorSubject<String> = BehaviorSubject.create<String>()
    val firstQuestion = BehaviorSubject.create<String>()

    /**
     * Each initial subject is filled once from the first stored Me. Missing text becomes an empty
     * string, and a missing smokeId becomes -1.
     */
    @JvmField
    val initialName: BehaviorSubject<String> = BehaviorSubject.create<String>()
    @JvmField
    val initialOccupation: BehaviorSubject<String> = BehaviorSubject.create<String>()
    @JvmField
    val initialHeight: BehaviorSubject<String> = BehaviorSubject.create<String>()
    @JvmField
    val initialSmoking: BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    @JvmField
    val initialDescription: BehaviorSubject<String> = BehaviorSubject.create<String>()
    @JvmField
    val initialMeEmojis: BehaviorSubject<String> = BehaviorSubject.create<String>()
    @JvmField
    val initialFirstQuestion: BehaviorSubject<String> = BehaviorSubject.create<String>()

    /**
     * Each list is mapped by UnverifiedPhotoLimitMapper into promptMaxPhotosReached.
     */
    @JvmField
    val photos: BehaviorSubject<List<Photo>> = BehaviorSubject.create<List<Photo>>()
    /**
     * Deletion and every performUpdatePhoto call share this subject, so one indicator covers all
     * photo requests. Errors go out on a PublishSubject, so an error emitted while nothing is
     * subscribed is dropped.
     */
    val progressUpdateDeletePhoto: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
    val errorUpdateDeletePhoto: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    val promptMaxPhotosReached: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()

    @JvmField
    val previewMe: BehaviorSubject<Me> = BehaviorSubject.create<Me>()
    val progressUpdateMyProfile: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
    val errorUpdateMyProfile: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    /**
     * Fires once per successful submit, or at once when no field was edited.
     */
    val proceedDone: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Each field setter pushes into its subject. The this@ qualifier is needed because the
     * parameter has the same name as the property it writes.
     */
    val inputs: app.editprofile.EditMyProfileViewModel.Inputs = object : app.editprofile.EditMyProfileViewModel.Inputs {
        override fun editDone() {
            // Runs in viewModelScope, so a submit that is still running when the ViewModel is
            // cleared is cancelled.
            viewModelScope.launch {
                updateMyProfile()
            }
        }

        override fun occupationChanged(occupation: String) {
            (this@EditMyProfileViewModel.occupation).onNext(occupation)
        }

        override fun descriptionChanged(description: String) {
            (this@EditMyProfileViewModel.description).onNext(description)
        }

        override fun setAsChatBackground(photo: Photo) {
            // photo.photo is the id sent to the server. When it is null the coroutine ends with no
            // request and no progress change; the same holds for the other photo actions.
            viewModelScope.launch {
                (photo.photo ?: return@launch).run {
                    performUpdatePhoto(this, isChatBackground = true)
                }
            }
        }

        override fun rearrangePhoto(photo: Photo, index: Int) {
            viewModelScope.launch {
                (photo.photo ?: return@launch).run {
                    // Only index is set and the other flags stay null. For example, moving a photo
                    // to index 2 calls updateSettings(id, 2, null, null).
                    performUpdatePhoto(this, index = index)
                }
            }
        }

        override fun heightChanged(height: String) {
            (this@EditMyProfileViewModel.height).onNext(height)
        }

        override fun deletePhoto(photo: Photo) {
            viewModelScope.launch {
                (photo.photo ?: return@launch).run {
                    // Deletion uses its own endpoint but reports through the same progress and
                    // error subjects as the photo updates.
                    deletePhotoRequest(this)
                }
            }
        }

        override fun smokingChanged(smoking: Int) {
            (this@EditMyProfileViewModel.smoking).onNext(smoking)
        }

        override fun meEmojisChanged(meEmojis: String) {
            (this@EditMyProfileViewModel.meEmojis).onNext(meEmojis)
        }

        override fun setAsPrimary(photo: Photo) {
            viewModelScope.launch {
                (photo.photo ?: return@launch).run {
                    performUpdatePhoto(this, isPrimary = true)
                }
            }
        }

        override fun nameChanged(name: String) {
            (this@EditMyProfileViewModel.name).onNext(name)
        }

        // The parameter name differs from the property here, so no qualifier is needed.
        override fun firstQuestionChanged(question: String) {
            firstQuestion.onNext(question)
        }
    }

    /**
     * Each subject is exposed as a Flowable with LATEST backpressure, so a slow consumer skips to
     * the newest value instead of buffering them all.
     */
    val outputs: app.editprofile.EditMyProfileViewModel.Outputs = object : app.editprofile.EditMyProfileViewModel.Outputs {
        override fun previewMe(): Flowable<Me> {
            // distinctUntilChanged lets an equal Me through only once in a row. This matters
            // because init both pushes stored Me values and feeds the transformer's output back
            // into previewMe.
            return previewMe.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST)
        }

        override fun promptMaxPhotosReached(): Flowable<Boolean> {
            return promptMaxPhotosReached.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun initialName(): Single<String> {
            // take(1) returns the stored initial value at once if there is one, and otherwise
            // waits for the first Me from the preferences. The other initial getters work the same
            // way.
            return initialName.take(1)
                .singleOrError()
        }

        override fun proceedDone(): Flowable<Any> {
            return proceedDone.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun errorUpdateMyProfile(): Flowable<Throwable> {
            return errorUpdateMyProfile.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun errorUpdateDeletePhoto(): Flowable<Throwable> {
            return errorUpdateDeletePhoto.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun initialOccupation(): Single<String> {
            return initialOccupation.take(1)
                .singleOrError()
        }

        override fun initialHeight(): Single<String> {
            return initialHeight.take(1)
                .singleOrError()
        }

        override fun progressUpdateDeletePhoto(): Flowable<Boolean> {
            return progressUpdateDeletePhoto.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun progressUpdateMyProfile(): Flowable<Boolean> {
            return progressUpdateMyProfile.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun initialMeEmojis(): Single<String> {
            return initialMeEmojis.take(1)
                .singleOrError()
        }

        override fun initialFirstQuestion(): Single<String> {
            return initialFirstQuestion.take(1)
                .singleOrError()
        }

        override fun initialDescription(): Single<String> {
            return initialDescription.take(1)
                .singleOrError()
        }

        override fun initialSmoking(): Single<Int> {
            return initialSmoking.take(1)
                .singleOrError()
        }
    }


    init {
        // Every stored Me is first pushed to previewMe on the main thread and then handed to a
        // PhotosUpdateConsumer built with this ViewModel, in that order along one chain.
        preference.observeMe()
            .subscribeOn(rxScheduler.io2())
            .observeOn(rxScheduler.mainThread2())
            .doOnNext {
                previewMe.onNext(it)
            }
            .doOnNext(PhotosUpdateConsumer(this@EditMyProfileViewModel))
            .subscribe()
            .addTo(disposables)

        // This second subscription takes only the first Me, to seed the initial values. It sets no
        // schedulers, so it runs on whatever thread observeMe emits on.
        preference.observeMe()
            .take(1)
            .doOnNext {
                initialName.onNext(it.name ?: "")
                initialOccupation.onNext(it.occupation ?: "")
                initialHeight.onNext(it.height ?: "")
                initialSmoking.onNext(it.smokeId ?: -1)
                initialDescription.onNext(it.description ?: "")
                initialMeEmojis.onNext(it.emojiDesc ?: "")
                initialFirstQuestion.onNext(it.firstQuestion ?: "")
            }
            .subscribe()
            .addTo(disposables)

        // Each photo list becomes a Boolean and is stored in a BehaviorSubject, which replays the
        // last answer to late subscribers.
        photos.map(UnverifiedPhotoLimitMapper.INSTANCE)
            .subscribe(promptMaxPhotosReached::onNext)
            .addTo(disposables)

        // Every previewMe value passes through PreviewMeTransformer, and its results are pushed
        // back into previewMe itself, so the transformer also receives its own output. The
        // previewMe() output filters consecutive repeats.
        previewMe.compose(PreviewMeTransformer(this@EditMyProfileViewModel))
            .subscribe(previewMe::onNext)
            .addTo(disposables)


    }

    /**
     * Deletes one photo by id. Progress goes true, the request runs on Dispatchers.IO, a failed
     * result is emitted on errorUpdateDeletePhoto, and then progress goes false. A success emits
     * nothing else. An exception thrown inside the try block is only printed.
     */
    private suspend fun deletePhotoRequest(photoId: String) {
        try {
            progressUpdateDeletePhoto.onNext(true)
            withContext(Dispatchers.IO) {
                // toResult turns a failed call into a result carrying the error, so
                // network failures reach errorUpdateDeletePhoto instead of the catch.
                meRepository.deletePhoto(photoId).toResult()
                    .await()
            }.also { updateResponse ->
                if (updateResponse.hasValue()) {
                } else if (updateResponse.hasError()) {
                    errorUpdateDeletePhoto.onNext(updateResponse.error!!)
                }
            }
            progressUpdateDeletePhoto.onNext(false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Submits every field in one call. The values are read before the request starts, so edits
     * made while it runs are not sent. A field that was never edited is null; for example, editing
     * only the name sends the name plus six nulls. When all seven are null, no request is made and
     * proceedDone fires at once.
     */
    private suspend fun updateMyProfile() {

        val name = (name.value)
        val occupation = (occupation.value)
        val description = (description.value)
        val emojis = (meEmojis.value)
        val firstQuestion = firstQuestion.value
        val smoking = (smoking.value)
        val height = (height.value)
        try {
            progressUpdateMyProfile.onNext(true)
            if (name != null ||
                    occupation != null ||
                    description != null ||
                    emojis != null ||
                    firstQuestion != null ||
                    smoking != null ||
                    height != null) {
                withContext(Dispatchers.IO) {
                    meRepository.updateProfile(name = name, occupation = occupation, description = description, meEmojis = emojis,
                            firstQuestion = firstQuestion, height = height, smoking = smoking).toResult()
                        .await()
                }.also { updateResponse ->
                    if (updateResponse.hasValue()) {
                        proceedDone.onNext(Any())
                    } else if (updateResponse.hasError()) {
                        // Rethrowing routes the server error through the same catch as other
                        // failures, so errorUpdateMyProfile receives both.
                        throw updateResponse.error!!
                    }
                }
            } else {
                proceedDone.onNext(Any())
            }
        } catch (ex: Throwable) {
            errorUpdateMyProfile.onNext(ex)

        } finally {
            // finally clears progress whether the submit succeeds, fails or is cancelled.
            progressUpdateMyProfile.onNext(false)
        }
    }

    /**
     * Callers in inputs set exactly one of index, isPrimary or isChatBackground and leave the rest
     * null. Results are reported as in deletePhotoRequest: failures go to errorUpdateDeletePhoto,
     * and a success only ends progress.
     */
    suspend fun performUpdatePhoto(
        photoId: String,
        index: Int? = null,
        isPrimary: Boolean? = null,
        isChatBackground: Boolean? = null
    ) {
        try {
            progressUpdateDeletePhoto.onNext(true)
            withContext(Dispatchers.IO) {
                meRepository.updateSettings(photoId, index, isPrimary, isChatBackground).toResult()
                    .await()
            }.also { updateResponse ->
                if (updateResponse.hasValue()) {

                } else if (updateResponse.hasError()) {
                    errorUpdateDeletePhoto.onNext(updateResponse.error!!)
                }
            }
            progressUpdateDeletePhoto.onNext(false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * The inputs object above implements the abstract methods. The edit-prefixed defaults only
     * forward to them, so implementers need not override those.
     */
    interface Inputs {
        /**
         * Submits the edited profile fields
         */
        fun editDone()

        fun occupationChanged(occupation: String)

        fun descriptionChanged(description: String)

        fun setAsChatBackground(photo: Photo)

        fun rearrangePhoto(photo: Photo, index: Int)

        fun heightChanged(height: String)

        fun deletePhoto(photo: Photo)

        fun smokingChanged(smoking: Int)

        fun meEmojisChanged(emojis: String)

        fun setAsPrimary(photo: Photo)

        fun nameChanged(name: String)

        fun firstQuestionChanged(firstQuestion: String)

        // The names the edit screen calls the field changes by.
        fun editName(name: String) = nameChanged(name)

        fun editOccupation(occupation: String) = occupationChanged(occupation)

        fun editHeight(height: String) = heightChanged(height)

        fun editSmoking(smoking: Int) = smokingChanged(smoking)

        fun editDescription(description: String) = descriptionChanged(description)

        fun editEmojiDescription(emojis: String) = meEmojisChanged(emojis)

        fun editFirstQuestion(firstQuestion: String) = firstQuestionChanged(firstQuestion)
    }

    /**
     * Only previewMe streams repeatedly. The initial values are one-shot Singles, and the error
     * and done streams come from PublishSubjects, so they carry only events emitted after
     * subscribing.
     */
    interface Outputs {
        /**
         * Preview of the edited profile
         */
        fun previewMe(): Flowable<Me>

        fun promptMaxPhotosReached(): Flowable<Boolean>

        fun initialName(): Single<String>

        fun proceedDone(): Flowable<Any>

        fun errorUpdateMyProfile(): Flowable<Throwable>

        fun errorUpdateDeletePhoto(): Flowable<Throwable>

        fun initialOccupation(): Single<String>

        fun initialHeight(): Single<String>

        fun progressUpdateDeletePhoto(): Flowable<Boolean>

        /**
         * True when update profile is on progress
         */
        fun progressUpdateMyProfile(): Flowable<Boolean>

        fun initialMeEmojis(): Single<String>

        fun initialFirstQuestion(): Single<String>

        fun initialDescription(): Single<String>

        fun initialSmoking(): Single<Int>

        // The names the edit screen reads the initial values by.
        fun initialEditName(): Single<String> = initialName()

        fun initialEditOccupation(): Single<String> = initialOccupation()

        fun initialEditDescription(): Single<String> = initialDescription()

        fun initialEditMeEmojiDescription(): Single<String> = initialMeEmojis()

        fun initialEditFirstQuestion(): Single<String> = initialFirstQuestion()

        fun initialEditSmoking(): Single<Int> = initialSmoking()

        fun initialEditHeight(): Single<String> = initialHeight()
    }
}
