/*
 * Holds the image editor's state as Rx subjects and turns it into streams for the preview screen.
 * The screen writes through the EditFilterListener object, which replaces the filterValues map or
 * sets imagePreset. The init block combines both into appliedFilters, so each change yields a
 * fresh (preset, values) pair. uploadImage dispatches a Cloudinary upload, and its
 * ImageUploadCallback reports back by pushing to uploadInProgress, uploadError, uploadIssues and
 * uploadSuccess. The UploadStateSource object exposes those subjects as Flowables that keep only
 * the latest item under backpressure.
 */
package app.imagepreview

import android.app.Application
import app.base.BaseViewModel
import app.di.api.MeApi
import app.prefs.store.PreferenceStore
import com.cloudinary.android.MediaManager
import com.cloudinary.android.policy.TimeWindow
import com.cloudinary.android.policy.UploadPolicy
import com.tordatix.helium.datamodel.Me
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * View model for the image preview: filter values, preset and photo upload state.
 */
class ImagePreviewViewModel(context: Application,
                            val meRepository: MeApi,
                            val preferences: PreferenceStore)
    : BaseViewModel(context) {

    enum class EditFilter {
        SMOOTHING,
        BRIGHTNESS,
        CONTRAST,
        SATURATION,
        HIGHLIGHT,
    }

    enum class ImagePreset {
        ORIGINAL,
        PEACH,
        LULU,
        MATTE,
        COCO,
        DECADE,
        RIVER,
        MONO,
        LUSH,
        DESERT,
        BONNY,
        DREAMY,
        THIMBLE,
        KARMA,
        WARM,
        SCENICE,
        REFLECT,
        MANHATTAN,
    }

    /**
     * Every filter starts at its neutral value, so value is never null here and the !! in the
     * listener cannot fail; the listener replaces the map rather than changing it.
     */
    val filterValues = BehaviorSubject.createDefault(mapOf(
            EditFilter.SMOOTHING to 0,
            EditFilter.BRIGHTNESS to 50,
            EditFilter.CONTRAST to 50,
            EditFilter.SATURATION to 50,
            EditFilter.HIGHLIGHT to 50
    ))

    /**
     * Starts at ORIGINAL so combineLatest has a preset to pair with from the start.
     */
    val imagePreset = BehaviorSubject.createDefault(ImagePreset.ORIGINAL)

    val uploadStates = object : UploadStateSource {

        override fun observeUploadInProgress(): Flowable<Boolean> {
            // Both uploadImage and onStart push true, so distinctUntilChanged keeps a subscriber
            // from seeing true twice in a row.
            return uploadInProgress.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST)
        }

        override fun observeUploadError(): Flowable<Throwable> {
            return uploadError.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun observeUploadIssues(): Flowable<List<String>> {
            return uploadIssues.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun observeAppliedFilters(): Flowable<Pair<ImagePreset, Map<EditFilter, Int>>> {
            return appliedFilters.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun observeUploadSuccess(): Flowable<Me> {
            return uploadSuccess.toFlowable(BackpressureStrategy.LATEST)
        }

    }

    interface UploadStateSource {
        fun observeUploadInProgress(): Flowable<Boolean>
        fun observeUploadError(): Flowable<Throwable>
        fun observeUploadIssues(): Flowable<List<String>>
        fun observeAppliedFilters(): Flowable<Pair<ImagePreset, Map<EditFilter, Int>>>
        fun observeUploadSuccess(): Flowable<Me>

        // The names the preview screen reads these streams by.
        fun overallEffectAndFilters() = observeAppliedFilters()
        fun progressUploadPhoto() = observeUploadInProgress()
        fun successUploadPhoto() = observeUploadSuccess()
        fun issuesUploadPhoto() = observeUploadIssues()
        fun errorUploadPhoto() = observeUploadError()
    }

    /** The upload states and applied filters under the name the preview screen reads them by. */
    val outputs: UploadStateSource get() = uploadStates

    /**
     * A BehaviorSubject, so a screen that subscribes late still gets the current pair. The upload
     * subjects below are PublishSubjects, so their events reach only subscribers present when they
     * fire.
     */
    val appliedFilters = BehaviorSubject.create<Pair<ImagePreset, Map<EditFilter, Int>>>()

    val uploadInProgress = PublishSubject.create<Boolean>()

    val uploadSuccess = PublishSubject.create<Me>()
    val uploadIssues = PublishSubject.create<List<String>>()
    val uploadError = PublishSubject.create<Throwable>()


    init {
        // Both sources hold a value from the start, so the first pair (ORIGINAL, defaults) is
        // emitted during construction. distinctUntilChanged drops a reselection of the same
        // preset, while every filter change re-emits even if the value is the same.
        Observable.combineLatest(imagePreset.distinctUntilChanged(),
                filterValues, FilterCombineFunction())
                .subscribe(appliedFilters::onNext)
                .addTo(compositeDisposable)
    }

    val listener = object : EditFilterListener {

        override fun setFilterValue(filter: EditFilter, value: Int) {
            // Copies the current map so each emission is a new object and pairs already delivered
            // keep their old values; e.g. setting CONTRAST to 70 from the defaults emits
            // SMOOTHING=0, CONTRAST=70 and 50 for the other three.
            val newBrightnessState = HashMap(filterValues.value!!)
            newBrightnessState[filter] = value
            filterValues.onNext(newBrightnessState)
        }

        override fun selectPreset(preset: ImagePreset) {
            imagePreset.onNext(preset)
        }

        override fun resetFilter(filter: EditFilter) {
            val newBrightnessState = HashMap(filterValues.value!!)
            // Only the given filter goes back to its default: SMOOTHING to 0, the rest to 50. The
            // when has no else branch, so a new EditFilter constant will not compile until it is
            // given a default here.
            newBrightnessState[filter] = when (filter) {
                EditFilter.SMOOTHING -> 0
                EditFilter.BRIGHTNESS,
                EditFilter.CONTRAST,
                EditFilter.SATURATION,
                EditFilter.HIGHLIGHT -> 50
            }
            filterValues.onNext(newBrightnessState)
        }
    }

    /**
     * Uploads the saved picture to Cloudinary, unsigned with the photos preset and tagged with
     * the user ("user-42"); ImageUploadCallback then adds it to the profile (with verifyId for a
     * ReallyMe photo) and reloads the user. With no stored user nothing is uploaded.
     */
    fun uploadImage(bitmapFilePath: String, isPrimary: Boolean, verifyId: Int?) {
        // 如果me存在，继续
        val me = preferences.me ?: return
        // The time window sets a minimum latency of 1 ms and a maximum delay of 1000 ms. The
        // policy allows any network and up to 3 retries with exponential backoff starting at 2 *
        // 60 * 1000 = 120000 ms. The callback gets the me read above, so the photo position it
        // computes uses the photo count at call time.
        MediaManager.get().upload(bitmapFilePath)
                // Unsigned upload using the photos preset
                .unsigned("prod-photos")
                .constrain(TimeWindow.Builder().minLatencyMillis(1).maxExecutionDelayMillis(1000).build())
                .option("tags", listOf("user-${me.id}"))
                .callback(ImageUploadCallback(this, verifyId, isPrimary, me))
                .policy(UploadPolicy.Builder()
                        .networkPolicy(UploadPolicy.NetworkType.ANY)
                        .requiresCharging(false)
                        .requiresIdle(false)
                        .maxRetries(3)
                        .backoffCriteria(2 * 60 * 1000L, UploadPolicy.BackoffPolicy.EXPONENTIAL)
                        .build())
                // Starts the upload
                .dispatch()
        // Emitted right after dispatch, so subscribers see progress before the callback's onStart.
        // With no stored user the early return skips this line, so nothing is emitted.
        uploadInProgress.onNext(true)
    }

    interface EditFilterListener {
        fun setFilterValue(filter: EditFilter, value: Int)
        fun selectPreset(preset: ImagePreset)
        fun resetFilter(filter: EditFilter)

        fun editFilter(filter: EditFilter, value: Int) = setFilterValue(filter, value)
    }

    /** The filter inputs under the name the preview screen calls them by. */
    val inputs: EditFilterListener get() = listener
    
    class FilterCombineFunction
        : BiFunction<ImagePreset, Map<EditFilter, Int>, Pair<ImagePreset, Map<EditFilter, Int>>> {
        override fun apply(imagePreset: ImagePreset,
                           filterValues: Map<EditFilter, Int>): Pair<ImagePreset, Map<EditFilter, Int>> {
            return Pair(imagePreset, filterValues)
        }
    }

    companion object {
        // Seek bar values that leave the image unchanged; filterValues and resetFilter use the same
        const val DEFAULT_EDITOR_VALUE_BEAUTY = 0
        const val DEFAULT_EDITOR_VALUE_BRIGHTNESS = 50
        const val DEFAULT_EDITOR_VALUE_CONTRAST = 50
        const val DEFAULT_EDITOR_VALUE_SATURATION = 50
        const val DEFAULT_EDITOR_VALUE_SHADOW = 50

        val ISSUE_CODES = listOf(
                "missing-user-tag",
                "moderation-explicit-nudity",
                "missing-moderation",
                "verified-photo-already-exists",
                "invalid-verify-id"
        )
    }
}
