/*
 * Declares upgrade purchase and verification calls. Free boost and free plus availability come
 * back as DTO responses. Purchases return a Retrofit Response<Void>, so callers read the HTTP
 * status and headers with no body. Verification takes an id and a userID and emits a
 * PurchaseVerificationResponse.
 */
package app.di.api

import com.tordatix.helium.datamodel.PurchaseVerificationResponse
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradePlus
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import com.tordatix.helium.datasource.network.retrofit.dto.FreePlusAvailabilityResponse
import io.reactivex.Single
import retrofit2.Response

interface UpgradeApi {
    fun getFreeBoostAvailability(): Single<FreeBoostAvailabilityResponse>
    fun getFreePlusAvailability(): Single<FreePlusAvailabilityResponse>
    fun purchaseUpgradePlus(upgrade: UpgradePlus): Single<Response<Void>>
    fun purchaseUpgrade(upgrade: Upgrade): Single<Response<Void>>
    fun verifyPurchase(id: String, userID: String): Single<PurchaseVerificationResponse>
    fun verifySubscription(id: String, userID: String): Single<PurchaseVerificationResponse>
    fun observeFreeBoostAvailability(): Single<FreeBoostAvailabilityResponse>
}
