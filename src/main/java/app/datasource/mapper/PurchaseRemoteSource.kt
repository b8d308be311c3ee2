/*
 * Implements the upgrade data source over a Retrofit UpgradeApi that is created once, at
 * construction. Availability checks and upgrade claims return the service's Single unchanged, so
 * DTO responses and raw Response<Void> objects reach callers as they are. Only the two
 * verification methods build a DTOPurchaseVerification from the product id and purchase token.
 * They then map the reply to PurchaseVerificationResponse through transform().
 */
package app.datasource.mapper

import app.network.UpgradeApi as UpgradeDataSource
import app.network.api.UpgradeApi
import com.tordatix.helium.datamodel.PurchaseVerificationResponse
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradePlus
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPurchaseVerification
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import com.tordatix.helium.datasource.network.retrofit.dto.FreePlusAvailabilityResponse
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import io.reactivex.Single
import retrofit2.Response
import retrofit2.Retrofit

class PurchaseRemoteSource(retrofit: Retrofit) : UpgradeDataSource {
    private val service = retrofit.create(UpgradeApi::class.java)
    override fun getFreeBoostAvailability(): Single<FreeBoostAvailabilityResponse> {
        return service.getBoostPushPromoAvailability()
    }

    override fun getBoostAvailability(): Single<FreeBoostAvailabilityResponse> {
        return service.getBoostAvailability()
    }

    override fun getFreePlusAvailability(): Single<FreePlusAvailabilityResponse> {
        return service.getPlusAvailability()
    }

    /**
     * The whole Response is returned, so a claim with a non-2xx status still emits successfully,
     * and callers must check isSuccessful themselves.
     */
    override fun purchaseUpgradePlus(upgrade: UpgradePlus): Single<Response<Void>> {
        return service.claimPlusUpgrade(upgrade)
    }

    override fun purchaseUpgrade(upgrade: Upgrade): Single<Response<Void>> {
        return service.claimUpgrade(upgrade)
    }

    override fun verifyPlusPurchase(
        productId: String,
        purchaseToken: String
    ): Single<PurchaseVerificationResponse> {
        return service.verifyPurchase(DTOPurchaseVerification(productId, purchaseToken))
            .map { it.transform() }
    }

    /**
     * Sends the same request body as verifyPlusPurchase, but through verifySubscription instead of
     * verifyPurchase.
     */
    override fun verifyBoostPurchase(
        productId: String,
        purchaseToken: String
    ): Single<PurchaseVerificationResponse> {
        return service.verifySubscription(DTOPurchaseVerification(productId, purchaseToken))
            .map { it.transform() }
    }
}
