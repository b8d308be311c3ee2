/*
 * Holds the state of the verification screen: the screen's actions start work, and results come
 * back on Rx subjects that the screen reads as Flowables. Fetching an instruction runs on
 * viewModelScope and calls the API on the IO dispatcher. It then publishes the instruction or the
 * error and stores the returned id in a BehaviorSubject. Later image events are paired with that
 * id and sent as preview requests. Progress flags for the fetch and for image processing travel on
 * their own subjects.
 */
package b.a.a.e.reallyme

import app.rx.mapping.toResult
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.api.MeApi
import com.tordatix.helium.datamodel.ReallyMeVerification
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.io.File

class ReallyMeViewModel(application: Application, private val meRepository: MeApi) : BaseViewModel(application) {
  /**
   * Starts at 0, so the first fetch asks with id 0; each successful fetch replaces it with the id
   * the server returned.
   */
  private val verificationId: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

  val callback: ReallyMeActions = object: ReallyMeActions {
    override fun fetchInstruction() {
      val idMaybe = verificationId.value
      // Throws NullPointerException if the subject gives null instead of an id.
      val id = idMaybe!!
      // Launched in viewModelScope, so the fetch is cancelled when the view model is cleared.
      viewModelScope.launch {
        fetchVerificationInstruction(id)
      }
    }

    override fun onImageReady(file: File) {
      val idMaybe = verificationId.value
      val id = idMaybe!!
      // Pairs the current id with the written file; before any successful fetch the id is still 0.
      proceedToImagePreview.onNext(Pair(id, file))
      // Ends the processing state that onProcessingStarted began.
      progressProcessingImagePhoto.onNext(false)
    }

    override fun onProcessingStarted() {
      progressProcessingImagePhoto.onNext(true)
    }
  }

  /** The same actions, as the screens' Java listeners reach them. */
  @JvmField
  val actions: ReallyMeActions = callback

  /**
   * PublishSubjects keep no last value, so a screen that subscribes after an emission misses it;
   * only verificationId replays its latest value.
   */
  private val progressFetchVerificationInstruction = PublishSubject.create<Boolean>()
  private val verificationInstruction = PublishSubject.create<ReallyMeVerification>()
  private val errorFetchVerificationInstruction = PublishSubject.create<Throwable>()
  val progressProcessingImagePhoto = PublishSubject.create<Boolean>()
  private val proceedToImagePreview = PublishSubject.create<Pair<Int, File>>()

  val inputs = object : ReallyMeInputs {
    override fun processingProgress(): Flowable<Boolean> {
      // LATEST keeps only the newest item when the subscriber falls behind, and
      // distinctUntilChanged drops repeats, so true, true, false arrives as true, false.
      return progressProcessingImagePhoto.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
    }

    override fun fetchProgress(): Flowable<Boolean> {
      return progressFetchVerificationInstruction.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun imagePreviewRequests(): Flowable<Pair<Int, File>> {
      return proceedToImagePreview.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun verificationInstructions(): Flowable<ReallyMeVerification> {
      return verificationInstruction.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun fetchErrors(): Flowable<Throwable> {
      return errorFetchVerificationInstruction.toFlowable(BackpressureStrategy.LATEST)
    }
  }

  /** The screens read the streams above under their subject names. */
  val outputs: ReallyMeInputs get() = inputs

  private suspend fun fetchVerificationInstruction(id: Int) {
    try {
      progressFetchVerificationInstruction.onNext(true)
      // await suspends until the single result arrives; the result holds either a value or an
      // error, checked below.
      val apiResult = withContext(Dispatchers.IO) { meRepository.getRealMeVerification(id).toResult().await() }
      // If the result has neither value nor error, nothing is published and only the progress flag
      // is reset.
      if (apiResult.hasValue()) {
        val reallyMeVerification = apiResult.value!!
        verificationInstruction.onNext(reallyMeVerification)
        // Remembers the returned id for the next fetch and for preview requests.
        verificationId.onNext(reallyMeVerification.id)
      }  else if (apiResult.hasError()) {
        // Rethrown so the catch below reports API errors and thrown exceptions the same way.
        throw apiResult.error!!
      }
    } catch (exception: Throwable) {
      exception.printStackTrace()
      errorFetchVerificationInstruction.onNext(exception)
    } finally {
      // Runs after success and failure alike, so the fetch indicator returns to false.
      progressFetchVerificationInstruction.onNext(false)
    }
  }

  interface ReallyMeInputs {

    fun processingProgress(): Flowable<Boolean>

    fun fetchProgress(): Flowable<Boolean>

    fun imagePreviewRequests(): Flowable<Pair<Int, File>>

    fun verificationInstructions(): Flowable<ReallyMeVerification>

    fun fetchErrors(): Flowable<Throwable>

    /**
     * These defaults forward the subject-named calls to the five abstract methods above, so an
     * implementer provides only those five.
     */
    fun progressProcessingImagePhoto(): Flowable<Boolean> = processingProgress()

    fun progressFetchVerificationInstruction(): Flowable<Boolean> = fetchProgress()

    fun proceedToImagePreview(): Flowable<Pair<Int, File>> = imagePreviewRequests()

    fun verificationInstruction(): Flowable<ReallyMeVerification> = verificationInstructions()

    fun errorFetchVerificationInstruction(): Flowable<Throwable> = fetchErrors()
  }

  /**
   * Entry points the screen calls; only the three abstract methods need implementing, and the
   * defaults forward to them.
   */
  interface ReallyMeActions {
    fun fetchInstruction()

    fun onProcessingStarted()

    fun onImageReady(file: File)

    /** Fetches the first instruction once the screen listens. */
    fun start() = fetchInstruction()

    /** Asks again for an instruction after a failed fetch. */
    fun retry() = fetchInstruction()

    /** A picture is being taken. */
    fun capture() = onProcessingStarted()

  }
}
