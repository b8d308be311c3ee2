/*
 * Checks and claims free upgrades, and submits store purchases and subscriptions to the server for
 * verification. Availability checks return typed responses, while claims return only the raw HTTP
 * response.
 */
package app.network.api

import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradePlus
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPurchaseVerification
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPurchaseVerificationResponse
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import com.tordatix.helium.datasource.network.retrofit.dto.FreePlusAvailabilityResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UpgradeApi {

    /**
     * Boost availability comes in two variants, plain and push-promo, and both are parsed into the
     * same response type.
     */
    @GET("/me/free-upgrade/boost")
    fun getBoostAvailability(): Single<FreeBoostAvailabilityResponse>

    @GET("/me/free-upgrade/boost/push-promo")
    fun getBoostPushPromoAvailability(): Single<FreeBoostAvailabilityResponse>

    @GET("/me/free-upgrade/plus")
    fun getPlusAvailability(): Single<FreePlusAvailabilityResponse>

    /**
     * claimUpgrade and claimPlusUpgrade post to the same path and differ only in body type,
     * Upgrade or UpgradePlus; the status code in Response<Void> is the only result, and a non-2xx
     * status does not raise an error.
     */
    @POST("/me/free-upgrade")
    fun claimUpgrade(@Body upgrade: Upgrade): Single<Response<Void>>

    @POST("/me/free-upgrade")
    fun claimPlusUpgrade(@Body upgrade: UpgradePlus): Single<Response<Void>>

    /**
     * Purchases and subscriptions share DTOPurchaseVerification as the body and the same response
     * type, but they post to separate paths.
     */
    @POST("/google-purchase")
    fun verifyPurchase(@Body purchase: DTOPurchaseVerification): Single<DTOPurchaseVerificationResponse>

    @POST("/google-subscription")
    fun verifySubscription(@Body subscription: DTOPurchaseVerification): Single<DTOPurchaseVerificationResponse>
}
