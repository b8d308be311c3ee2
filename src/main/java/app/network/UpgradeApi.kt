/*
 * Contract for paid upgrades. It covers submitting purchases, checking boost and Plus
 * availability, and verifying store purchases with a store id and purchase token.
 */
package app.network

import com.tordatix.helium.datamodel.PurchaseVerificationResponse
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradePlus
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import com.tordatix.helium.datasource.network.retrofit.dto.FreePlusAvailabilityResponse
import io.reactivex.Single
import retrofit2.Response

interface UpgradeApi {

    /**
     * Purchases resolve to a raw Retrofit Response with a Void body, so success is read from the
     * HTTP status.
     */
    fun purchaseUpgrade(upgrade: Upgrade): Single<Response<Void>>

    fun purchaseUpgradePlus(upgradePlus: UpgradePlus): Single<Response<Void>>

    fun getFreeBoostAvailability(): Single<FreeBoostAvailabilityResponse>

    /**
     * Uses the same FreeBoostAvailabilityResponse type as getFreeBoostAvailability.
     */
    fun getBoostAvailability(): Single<FreeBoostAvailabilityResponse>

    fun getFreePlusAvailability(): Single<FreePlusAvailabilityResponse>

    fun verifyPlusPurchase(
        storeId: String,
        purchaseToken: String
    ): Single<PurchaseVerificationResponse>

    fun verifyBoostPurchase(
        storeId: String,
        purchaseToken: String
    ): Single<PurchaseVerificationResponse>

}
