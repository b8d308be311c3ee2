/*
 * Holds referral data and the free Plus upgrade flow for the screens. Init subscribes to the
 * stored user, so referralChanges and referralLink track its latest referral fields. Actions
 * launch coroutines in viewModelScope that call the APIs on Dispatchers.IO. Each action brackets
 * its request with true and false on a loading subject and routes values or errors to their own
 * subjects. Outputs expose those subjects as Flowables.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.MeApi
import app.di.api.UpgradeApi
import app.rx.mapping.toResult as transform
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.Referral
import com.tordatix.helium.datamodel.UpgradePlus
import com.tordatix.helium.datasource.network.retrofit.dto.FreePlusAvailabilityResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class ReferralViewModel(
  private val preferences: PreferenceStore,
  internal val upgradeRepository: UpgradeApi,
  private val meRepository: MeApi,
) : DisposableViewModel() {

  /**
   * A BehaviorSubject replays its last referral to each new subscriber, so a screen that
   * subscribes after init still gets the current value.
   */
  val referralChanges = BehaviorSubject.create<Referral>()

  val referralLink = BehaviorSubject.create<String>()

  /**
   * PublishSubjects hold no value: anything emitted before a subscriber attaches never reaches it.
   */
  private val upgradeLoading = PublishSubject.create<Boolean>()
  private val upgradeErrors = PublishSubject.create<Throwable>()
  private val upgradeSuccesses = PublishSubject.create<Any>()

  private val fetchErrors = PublishSubject.create<Throwable>()
  private val freePlusAvailability = PublishSubject.create<FreePlusAvailabilityResponse>()

  private val fetchLoading = PublishSubject.create<Boolean>()

  private val refreshLoading = PublishSubject.create<Boolean>()
  private val refreshErrors = PublishSubject.create<Throwable>()

  val actions: Actions = object : Actions {

    override fun fetchFreePlusAvailability() {
      viewModelScope.launch {
        try {
          fetchLoading.onNext(true)
          // withContext runs the awaiting call off the main thread; the coroutine then resumes on
          // viewModelScope's dispatcher.
          val result = withContext(Dispatchers.IO) {
            upgradeRepository.getFreePlusAvailability().transform().await()
          }
          // A value wins over an error, and a result with neither emits nothing. A null value is
          // skipped because RxJava subjects reject null.
          if (result.hasValue()) {
            result.value?.let(freePlusAvailability::onNext)
          } else if (result.hasError()) {
            // Rethrowing sends result errors into the same catch as thrown exceptions, so both are
            // logged and emitted on fetchErrors.
            throw result.error!!
          }
        } catch (e: Throwable) {
          e.printStackTrace()
          fetchErrors.onNext(e)
        } finally {
          // Runs after success, error or cancellation, so every true on fetchLoading is followed
          // by a false.
          fetchLoading.onNext(false)
        }
      }
    }

    override fun upgradeFreePlus(upgrade: UpgradePlus) {
      viewModelScope.launch { doUpgradeFreePlus(upgrade) }
    }

    override fun refreshMe() {
      viewModelScope.launch { doPerformFetchMe() }
    }
  }

  init {

    // distinctUntilChanged drops a user equal to the previous one. A null referral or link leaves
    // the subject's earlier value in place.
    val meSubscription = preferences.observeMe()
        .distinctUntilChanged()
        .subscribe { me ->
          me.referral?.let { ref -> referralChanges.onNext(ref) }
          me.referralLink?.let { refLink -> referralLink.onNext(refLink) }
        }

    disposables.add(meSubscription)
  }

  /**
   * Only failures are reported and the fetched user is discarded. The refresh reaches
   * referralChanges only if observeMe later emits a changed user.
   */
  private suspend fun doPerformFetchMe() {
    try {
      refreshLoading.onNext(true)
      val result = withContext(Dispatchers.IO) {
        meRepository.getMe().transform().await()
      }
      if (result.hasError()) {
        throw result.error!!
      }
    } catch (e: Throwable) {
      refreshErrors.onNext(e)
    } finally {
      refreshLoading.onNext(false)
    }
  }

  /**
   * Suspending and public, so a caller can await it directly; upgradeFreePlus launches it in
   * viewModelScope instead.
   */
  suspend fun doUpgradeFreePlus(upgrade: UpgradePlus) {
    try {
      upgradeLoading.onNext(true)
      val result = withContext(Dispatchers.IO) {
        upgradeRepository.purchaseUpgradePlus(upgrade)
            .transform()
            .await()
      }
      if (result.hasValue()) {
        // Success emits a fresh Any that carries no purchase data.
        upgradeSuccesses.onNext(Any())
      } else if (result.hasError()) {
        result.error?.let(upgradeErrors::onNext)
      }
    } catch (e: Exception) {
      upgradeErrors.onNext(e)
    } finally {
      upgradeLoading.onNext(false)
    }
  }

  /**
   * Every default method delegates to an abstract one, so an implementation supplies only
   * refreshMe, fetchFreePlusAvailability and upgradeFreePlus.
   */
  interface Actions {
    fun refreshMe()

    fun fetchFreePlusAvailability()

    fun upgradeFreePlus(upgradePlus: UpgradePlus)

    // The same actions under the names the referral and Plus screens call.
    fun trigger() = refreshMe()

    fun fetchUpgrade() = fetchFreePlusAvailability()
  }

  /**
   * The actions, under the name the Plus referral dialog calls.
   */
  val inputs: Actions get() = actions

  /**
   * Each call wraps the same subject in a new Flowable. LATEST keeps only the newest item when a
   * subscriber requests more slowly than items arrive.
   */
  val outputs: Outputs = object : Outputs {

    override fun upgradeSuccessesFlowable(): Flowable<Any> {
      return upgradeSuccesses.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun referralLinkFlowable(): Flowable<String> {
      return referralLink.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun referralChangesFlowable(): Flowable<Referral> {
      return referralChanges.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun freePlusAvailabilityFlowable(): Flowable<FreePlusAvailabilityResponse> {
      return freePlusAvailability.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun upgradeErrorsFlowable(): Flowable<Throwable> {
      return upgradeErrors.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun fetchErrorsFlowable(): Flowable<Throwable> {
      return fetchErrors.toFlowable(BackpressureStrategy.LATEST)
    }
  }

  interface Outputs {
    fun upgradeSuccessesFlowable(): Flowable<Any>

    fun referralLinkFlowable(): Flowable<String>

    fun referralChangesFlowable(): Flowable<Referral>

    fun freePlusAvailabilityFlowable(): Flowable<FreePlusAvailabilityResponse>

    fun upgradeErrorsFlowable(): Flowable<Throwable>

    fun fetchErrorsFlowable(): Flowable<Throwable>

    // The same streams under the names the referral and Plus screens call.
    fun referralUpdates() = referralChangesFlowable()

    fun referralLink() = referralLinkFlowable()

    fun successFetchFreePlusAvailability() = freePlusAvailabilityFlowable()

    fun successUpgradeFreePlus() = upgradeSuccessesFlowable()

    fun errorFetchFreePlusAvailability() = fetchErrorsFlowable()

    fun errorUpgradeFreePlus() = upgradeErrorsFlowable()
  }
}
