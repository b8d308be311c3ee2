/*
 * Exposes the signed-in user's tags to a screen and sends tag add, update and delete requests. The
 * screen calls the `actions` inputs, each of which starts a coroutine running the matching suspend
 * method. That method raises a busy flag, awaits the `MeApi` request on the IO dispatcher, then
 * either stores the returned `Me` in `preference.me` or publishes the error. Separately,
 * `previewMe` is fed from `preference.observeMe()` and is read through `previewSource`.
 */
package app.editprofile.mytags

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.MeApi
import app.rx.mapping.toResult as request
import app.prefs.store.PreferenceStore
import app.rx.scheduler.SchedulerProvider
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.MyTag
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class MyTagsViewModel(
  val meRepository: MeApi,
  val preference: PreferenceStore,
  val rxScheduler: SchedulerProvider
) : DisposableViewModel() {

  /**
   * A BehaviorSubject, so a new subscriber first receives the latest `Me`; only the init
   * subscription pushes into it.
   */
  val previewMe: BehaviorSubject<Me> = BehaviorSubject.create()
  /**
   * Busy flags are BehaviorSubjects that replay their last state, while the error subjects are
   * PublishSubjects that reach only current subscribers.
   */
  val addingTag:BehaviorSubject<Boolean> = BehaviorSubject.create()
  val addError:PublishSubject<Throwable> = PublishSubject.create()
  val deletingTag:BehaviorSubject<Boolean> = BehaviorSubject.create()
  val deleteError:PublishSubject<Throwable> = PublishSubject.create()
  val updatingTag:BehaviorSubject<Boolean> = BehaviorSubject.create()
  val updateError:PublishSubject<Throwable> = PublishSubject.create()



  /**
   * The subscription is added to `disposables`, so it is released together with the view model.
   */
  init {
    preference.observeMe()
      .subscribeOn(rxScheduler.io2())
      .observeOn(rxScheduler.mainThread2())
      .doOnNext(previewMe::onNext)
      .subscribe()
      .addTo(disposables)
  }


  /**
   * Each input launches in `viewModelScope`, so callers need not suspend and the work is cancelled
   * when that scope ends.
   */
  val actions = object : MyTagsInputs {
    override fun addMyTag(myTag: MyTag) {
      viewModelScope.launch {
        this@MyTagsViewModel.addMyTag(myTag)
      }
    }

    override fun deleteMyTag(myTag: MyTag) {
      viewModelScope.launch {
        this@MyTagsViewModel.deleteMyTag(myTag)
      }
    }

    override fun updateMyTag(myTag: MyTag) {
      viewModelScope.launch {
        this@MyTagsViewModel.updateMyTag(myTag)
      }
    }

  }

  val previewSource: PreviewMeSource = object : PreviewMeSource {
    override fun getPreviewMe(): Flowable<Me> {
      // `distinctUntilChanged` skips an `Me` equal to the previous one; LATEST keeps only the
      // newest value for a slow consumer.
      return previewMe.distinctUntilChanged()
        .toFlowable(BackpressureStrategy.LATEST)
    }

  }

  interface MyTagsInputs {
    fun addMyTag(myTag: MyTag)

    fun updateMyTag(myTag: MyTag)

    fun deleteMyTag(myTag: MyTag)

    // What the tags screen reports, by its own names.
    fun onMyTagAdded(myTag: MyTag) = addMyTag(myTag)

    /**
     * Selecting an available tag is routed to update, not add.
     */
    fun onAvailableTagSelected(myTag: MyTag) = updateMyTag(myTag)

    fun onMyTagRemoved(myTag: MyTag) = deleteMyTag(myTag)
  }

  interface PreviewMeSource {
    fun getPreviewMe(): Flowable<Me>
  }

  /**
   * A value is checked before an error, so a result carrying a value is never reported through
   * `addError`.
   */
  suspend fun addMyTag(tag: MyTag) {
    try {
      addingTag.onNext(true)
      // Switches to IO only for the request; the result handling below runs in the caller's
      // context.
      val result = withContext(Dispatchers.IO) {
        meRepository.addTag(tag.transform())
          .request()
          .await()
      }
      if (result.hasValue()) {
        preference.me = result.value
      } else if (result.hasError()) {
        addError.onNext(result.error!!)
      }
      addingTag.onNext(false)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }


  suspend fun deleteMyTag(tag: MyTag) {
    try {
      deletingTag.onNext(true)
      val result = withContext(Dispatchers.IO) {

        // Delete sends only the tag id, unlike add and update, which send `tag.transform()`.
        meRepository.deleteTag(tag.id ?: "")
          .request()
          .await()
      }
      if (result.hasValue()) {

        preference.me = result.value

      } else if (result.hasError()) {
        deleteError.onNext(result.error!!)
      }
      deletingTag.onNext(false)

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Follows the same flow as `addMyTag`, using `updatingTag` and `updateError`.
   */
  suspend fun updateMyTag(tag:MyTag) {
    try {
      updatingTag.onNext(true)
      val result = withContext(Dispatchers.IO) {
        meRepository.updateTag(tag.transform())
          .request()
          .await()
      }
      if (result.hasValue()) {
        preference.me = result.value
      } else if (result.hasError()) {
        updateError.onNext(result.error!!)
      }
      updatingTag.onNext(false)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }


}
