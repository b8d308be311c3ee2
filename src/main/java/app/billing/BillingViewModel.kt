/*
 * Turns billing and free-boost events from the screens into backend calls and republishes every
 * outcome on Rx PublishSubjects. Callers push events through `inputs`, whose handlers launch
 * viewModelScope coroutines and run the network calls on Dispatchers.IO. Results land on subjects
 * that `streams` exposes as LATEST-backpressure Flowables, and `outputs` re-exposes them under
 * other names. Because the subjects are PublishSubjects, a subscriber sees only events emitted
 * after it subscribes, so screens should subscribe before calling an input.
 * progressQueryPurchaseProduct is shared by the purchase and subscription flows: a start sets it
 * true, and only a query result, a missing purchase, a purchase result or a failed verification
 * set it back to false.
 */
package app.billing

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.api.MeApi
import app.di.api.UpgradeApi
import app.prefs.store.PreferenceStore
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import app.rx.mapping.toResult
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * meRepository is used only by refreshMe; upgradeRepository serves verification, upgrades and
 * free-boost availability.
 */
class BillingViewModel(
    application: Application,
    private val meRepository: MeApi,
    internal val upgradeRepository: UpgradeApi
) : BaseViewModel(application) {

    val inputs = object : BillingListener {

        // A non-null productInfo wins even if an error is also given; if both are null, only the
        // progress reset is emitted.
        override fun onProductQueried(productInfo: SkuDetails?, error: String?) {
            progressQueryPurchaseProduct.onNext(false)
            if (productInfo != null) {
                // The qualifier is needed because the parameter named productInfo shadows the
                // subject of the same name.
                this@BillingViewModel.productInfo.onNext(productInfo)
            } else if (error != null) {
                errorPurchaseProduct.onNext(error)
            }
        }

        override fun onPurchaseStarted() {
            progressQueryPurchaseProduct.onNext(true)
        }

        // On success, progress stays true through verification, and a successful verification does
        // not clear it. An error is emitted whether or not a purchase came with it.
        override fun onPurchaseCompleted(purchase: Purchase?, error: String?) {
            if (purchase != null) {
                viewModelScope.launch {
                    val productId = purchase.sku
                    // The call takes two Strings, so it resolves to the private suspend
                    // verifyPurchase, not the listener's verifyPurchase(Purchase?, String?).
                    verifyPurchase(productId, purchase.purchaseToken)
                }
            } else {
                progressQueryPurchaseProduct.onNext(false)
            }
            if (error != null) {
                errorPurchaseProduct.onNext(error)
            }
        }

        override fun onSubscriptionStarted() {
            progressQueryPurchaseProduct.onNext(true)
        }

        // Mirrors onPurchaseCompleted but verifies through the subscription endpoint.
        override fun onSubscriptionPurchased(purchase: Purchase?, error: String?) {
            if (purchase != null) {
                viewModelScope.launch {
                    val productId = purchase.sku
                    verifySubscription(productId, purchase.purchaseToken)
                }
            } else {
                progressQueryPurchaseProduct.onNext(false)
            }
            if (error != null) {
                errorPurchaseProduct.onNext(error)
            }
        }

        // Clears progress first, then forwards the raw BillingResult to purchaseDone subscribers.
        override fun onPurchaseResult(purchaseResult: BillingResult) {
            progressQueryPurchaseProduct.onNext(false)
            purchaseDone.onNext(purchaseResult)
        }

        override fun onUpgradeRequested(productId: Upgrade,useFreeBoost: Boolean) {
            viewModelScope.launch {
                // With two arguments this resolves to the private suspend upgradeFreeBoost, not
                // the listener's one-argument default.
                upgradeFreeBoost(productId,useFreeBoost)
            }
        }

        // The fetched profile is discarded here and nothing is emitted; failures are only printed.
        override fun refreshMe() {
            viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        meRepository.getMe().await()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun log90MinFreeBoostNotificationTapped() {
            // Logged with no event parameters.
            FirebaseAnalytics.getInstance(getApplication()).logEvent("free_boost_90min_notification_tapped", null)
        }

        override fun log90MinFreeBoostUnlocked() {
            FirebaseAnalytics.getInstance(getApplication()).logEvent("free_boost_90min_unlocked", null)
        }

        // freeBoostLoading is set true before the request and reset in finally, so it also clears
        // after a failure. toResult delivers errors as a value, and the hasError branch rethrows
        // them so that one catch handles both thrown and wrapped errors.
        override fun fetchFreeBoostAvailability() {
            viewModelScope.launch {
                try {
                    freeBoostLoading.onNext(true)
                    val response = withContext(Dispatchers.IO) {
                        upgradeRepository.observeFreeBoostAvailability().toResult().await()
                    }
                    if (response.hasValue()) {
                        // A result that has a value but holds null emits nothing on either
                        // subject.
                        response.value?.let { successFetchFreeBoostAvailability.onNext(it) }
                    } else if (response.hasError()) {
                        throw response.error!!
                    }
                } catch (error: Throwable) {
                    error.printStackTrace()
                    errorFetchFreeBoostAvailability.onNext(error)
                } finally {
                    freeBoostLoading.onNext(false)
                }
            }
        }

        // Same flow as fetchFreeBoostAvailability, but it calls getFreeBoostAvailability. Both
        // feed the same success, error and loading subjects, so a subscriber cannot tell which
        // request produced an event.
        override fun fetchFreeBoostPushAvailability() {
            viewModelScope.launch {
                try {
                    freeBoostLoading.onNext(true)
                    val response = withContext(Dispatchers.IO) {
                        upgradeRepository.getFreeBoostAvailability().toResult().await()
                    }
                    if (response.hasValue()) {
                        response.value?.let { successFetchFreeBoostAvailability.onNext(it) }
                    } else if (response.hasError()) {
                        throw response.error!!
                    }
                } catch (error: Throwable) {
                    error.printStackTrace()
                    errorFetchFreeBoostAvailability.onNext(error)
                } finally {
                    freeBoostLoading.onNext(false)
                }
            }
        }

    }

    /**
     * BackpressureStrategy.LATEST keeps only the newest pending item when a subscriber falls
     * behind.
     */
    val streams = object : BillingStreams {

        override fun queryProductErrorStream() = errorQueryProduct.toFlowable(BackpressureStrategy.LATEST)

        override fun purchaseProductErrorStream() = errorPurchaseProduct.toFlowable(BackpressureStrategy.LATEST)

        override fun purchaseDoneStream() = purchaseDone.toFlowable(BackpressureStrategy.LATEST)

        override fun progressQueryPurchaseStream() = progressQueryPurchaseProduct.toFlowable(BackpressureStrategy.LATEST)

        override fun verificationDoneStream() = verificationDone.toFlowable(BackpressureStrategy.LATEST)

        override fun purchaseVerificationErrorStream() = errorPurchaseVerification.toFlowable(BackpressureStrategy.LATEST)

        override fun productInfoStream() = productInfo.toFlowable(BackpressureStrategy.LATEST)

        override fun upgradeSuccessStream() = successUpgradeFreeBoost.toFlowable(BackpressureStrategy.LATEST)

        override fun fetchFreeBoostErrorStream() = errorFetchFreeBoostAvailability.toFlowable(BackpressureStrategy.LATEST)

        override fun fetchFreeBoostSuccessStream() = successFetchFreeBoostAvailability.toFlowable(BackpressureStrategy.LATEST)

        }

    /**
     * Shared by the purchase and subscription flows; see the handlers in inputs for what sets and
     * clears it.
     */
    val progressQueryPurchaseProduct: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    val productInfo: PublishSubject<SkuDetails> = PublishSubject.create<SkuDetails>()
    val errorQueryProduct: PublishSubject<String> = PublishSubject.create<String>()
    val errorPurchaseProduct: PublishSubject<String> = PublishSubject.create<String>()
    val errorPurchaseVerification: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    val purchaseDone: PublishSubject<BillingResult> = PublishSubject.create<BillingResult>()
    /**
     * Carries the backend's validated flag, or false when the verification response is null.
     */
    val verificationDone: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val upgradeProgress: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val errorUpgrade: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    /**
     * A bare signal, so each emission is a fresh Any() with no payload.
     */
    val successUpgradeFreeBoost: PublishSubject<Any> = PublishSubject.create<Any>()

    val errorFetchFreeBoostAvailability: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    val successFetchFreeBoostAvailability: PublishSubject<FreeBoostAvailabilityResponse> = PublishSubject.create<FreeBoostAvailabilityResponse>()
    val freeBoostLoading: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * The abstract methods are what `inputs` implements; the default methods below only forward to
     * them under other names.
     */
    interface BillingListener {

        fun onProductQueried(productInfo: SkuDetails?, error: String?)

        fun onPurchaseStarted()

        fun onSubscriptionStarted()

        fun onPurchaseCompleted(purchase: Purchase?, error: String?)

        fun onSubscriptionPurchased(purchase: Purchase?, error: String?)

        fun onUpgradeRequested(productId: Upgrade,useFreeBoost: Boolean)

        fun refreshMe()

        fun log90MinFreeBoostNotificationTapped()

        fun log90MinFreeBoostUnlocked()

        fun fetchFreeBoostAvailability()

        fun fetchFreeBoostPushAvailability()

        fun onPurchaseResult(purchaseResult: BillingResult)

        // The same inputs under the names the boost and Plus screens call.
        fun startQueryProduct() = onPurchaseStarted()

        // Identical to startQueryProduct: both only set progress to true and start no request.
        fun purchaseProduct() = onPurchaseStarted()

        fun takeProduct(productInfo: SkuDetails?, error: String?) = onProductQueried(productInfo, error)

        fun consumePurchase(purchaseResult: BillingResult) = onPurchaseResult(purchaseResult)

        // Named like the private verifyPurchase but takes (Purchase?, String?), so calls with two
        // Strings inside the class reach the private one.
        fun verifyPurchase(purchase: Purchase?, error: String?) = onPurchaseCompleted(purchase, error)

        fun verifySubscription(purchase: Purchase?, error: String?) = onSubscriptionPurchased(purchase, error)

        // Always passes useFreeBoost = false, so a successful upgrade through this name always
        // signals successUpgradeFreeBoost.
        fun upgradeFreeBoost(upgrade: Upgrade) = onUpgradeRequested(upgrade, false)

    }

    /**
     * The streams under the names the boost and Plus screens call.
     */
    val outputs = BillingOutputs()

    /**
     * Inner, so it can reach `streams` and getApplication of the enclosing view model.
     */
    inner class BillingOutputs {

        fun progressQueryPurchaseProduct() = streams.progressQueryPurchaseStream()

        fun errorQueryProduct() = streams.queryProductErrorStream()

        fun productInfo() = streams.productInfoStream()

        // A failed verification is shown as the verification failure text and the error's message.
        fun errorPurchaseVerification(): Flowable<String> = streams.purchaseVerificationErrorStream()
            .map { getApplication<Application>().getString(com.tordatix.helium.R.string.product_verification_failed) + ":\n" + it.localizedMessage }

        fun verificationDone() = streams.verificationDoneStream()

        fun purchaseDone() = streams.purchaseDoneStream()

        fun errorPurchaseProduct() = streams.purchaseProductErrorStream()

        fun successUpgradeFreeBoost() = streams.upgradeSuccessStream()

        fun errorFetchFreeBoostAvailability() = streams.fetchFreeBoostErrorStream()

        fun successFetchFreeBoostAvailability() = streams.fetchFreeBoostSuccessStream()
    }

    interface BillingStreams {

        fun queryProductErrorStream(): Flowable<String>

        fun purchaseProductErrorStream(): Flowable<String>

        fun purchaseDoneStream(): Flowable<BillingResult>

        fun progressQueryPurchaseStream(): Flowable<Boolean>

        fun verificationDoneStream(): Flowable<Boolean>

        fun purchaseVerificationErrorStream(): Flowable<Throwable>

        fun productInfoStream(): Flowable<SkuDetails>

        fun upgradeSuccessStream(): Flowable<Any>

        fun fetchFreeBoostErrorStream(): Flowable<Throwable>

        fun fetchFreeBoostSuccessStream(): Flowable<FreeBoostAvailabilityResponse>

    }

    /**
     * A valid or invalid verdict goes to verificationDone without touching progress. For example,
     * validated=false emits false and no error. Any failure instead clears progress and emits the
     * Throwable on errorPurchaseVerification.
     */
    private suspend fun verifyPurchase(productId: String, purchaseToken: String) {
        try {
            val verificationDone = withContext(Dispatchers.IO) {
                upgradeRepository.verifyPurchase(productId, purchaseToken).toResult().await()
            }

            if (verificationDone.hasValue()) {
                this.verificationDone.onNext(verificationDone.value?.validated ?: false)
            } else if (verificationDone.hasError()) {
                throw verificationDone.error!!
            }

        } catch (e: Throwable) {
            e.printStackTrace()
                progressQueryPurchaseProduct.onNext(false)
                errorPurchaseVerification.onNext(e)
        }
    }

    /**
     * Same handling as verifyPurchase but against the subscription endpoint. It shares
     * verificationDone and errorPurchaseVerification, so subscribers cannot tell the two flows
     * apart.
     */
    private suspend fun verifySubscription(productId: String, purchaseToken: String) {
        try {

            val verificationDone = withContext(Dispatchers.IO) {
                upgradeRepository.verifySubscription(productId, purchaseToken).toResult().await()
            }

            if (verificationDone.hasValue()) {
                this.verificationDone.onNext(verificationDone.value?.validated ?: false)
            } else if (verificationDone.hasError()) {
                throw verificationDone.error!!
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            progressQueryPurchaseProduct.onNext(false)
            errorPurchaseVerification.onNext(e)
        }
    }

    /**
     * The inner catch reports any Exception on errorUpgrade, including a coroutine
     * CancellationException. The outer finally resets upgradeProgress even for Throwables that are
     * not Exceptions.
     */
    private suspend fun upgradeFreeBoost(productId: Upgrade,useFreeBoost:Boolean) {
        try {

            try {
                upgradeProgress.onNext(true)

                val upgradeDone = withContext(Dispatchers.IO) {
                    upgradeRepository.purchaseUpgrade(productId).toResult().await()
                }

                if (upgradeDone.hasValue()) {
                    // success is only signalled when the free boost is not used
                    if(!useFreeBoost)
                        // With useFreeBoost = true, a successful upgrade emits nothing here, and
                        // subscribers see only upgradeProgress return to false.
                        successUpgradeFreeBoost.onNext(Any())
                } else if (upgradeDone.hasError()) {
                    upgradeDone.error?.let { errorUpgrade.onNext(it) }
                }

            } catch (e: Exception) {
                errorUpgrade.onNext(e)
            }

        } finally {
            upgradeProgress.onNext(false)
        }
    }
}

/**
 * The stored profile's changes, under the name the boost and Plus screens call.
 */
internal fun PreferenceStore.meChanges() = observeMe()
