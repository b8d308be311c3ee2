/*
 * Forwards upgrade and purchase calls unchanged to the network upgrade API, with no caching,
 * mapping or retries. Each method returns the network Single directly, so threading and error
 * handling are left to the subscriber.
 */
package app.data.repository.impl

import app.network.UpgradeApi
import com.tordatix.helium.datamodel.PurchaseVerificationResponse
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradePlus
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import com.tordatix.helium.datasource.network.retrofit.dto.FreePlusAvailabilityResponse
import io.reactivex.Single
import retrofit2.Response

internal class PurchaseRepositoryImpl(private val networkRepo: UpgradeApi) : app.di.api.UpgradeApi {
    override fun getFreeBoostAvailability(): Single<FreeBoostAvailabilityResponse> =
        networkRepo.getFreeBoostAvailability()

    /**
     * This is a one-shot Single from getBoostAvailability, a different network call from
     * getFreeBoostAvailability above.
     */
    override fun observeFreeBoostAvailability(): Single<FreeBoostAvailabilityResponse> =
        networkRepo.getBoostAvailability()

    override fun getFreePlusAvailability(): Single<FreePlusAvailabilityResponse> =
        networkRepo.getFreePlusAvailability()

    /**
     * Response<Void> carries only the status and headers; with Retrofit, a non-2xx code does not
     * fail the Single, so callers must check isSuccessful.
     */
    override fun purchaseUpgrade(upgrade: Upgrade): Single<Response<Void>> =
        networkRepo.purchaseUpgrade(upgrade)

    override fun purchaseUpgradePlus(upgrade: UpgradePlus): Single<Response<Void>> =
        networkRepo.purchaseUpgradePlus(upgrade)

    /**
     * verifyPurchase maps to verifyPlusPurchase and verifySubscription maps to
     * verifyBoostPurchase; keep these pairings when changing either side.
     */
    override fun verifyPurchase(
        productId: String,
        purchaseToken: String
    ): Single<PurchaseVerificationResponse> =
        networkRepo.verifyPlusPurchase(productId, purchaseToken)

    override fun verifySubscription(
        productId: String,
        purchaseToken: String
    ): Single<PurchaseVerificationResponse> =
        networkRepo.verifyBoostPurchase(productId, purchaseToken)
}
