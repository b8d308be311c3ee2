package app.di.api

import com.tordatix.helium.datamodel.PurchaseVerificationResponse
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradePlus
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import com.tordatix.helium.datasource.network.retrofit.dto.FreePlusAvailabilityResponse

interface UpgradeApi {
    fun getFreeBoostAvailability(): j.a.u<FreeBoostAvailabilityResponse>
    fun getFreePlusAvailability(): j.a.u<FreePlusAvailabilityResponse>
    /**
     * Plus and standard upgrades use separate calls with the same return type.
     */
    fun purchaseUpgradePlus(upgrade: UpgradePlus): j.a.u<r.m<Void>>
    fun purchaseUpgrade(upgrade: Upgrade): j.a.u<r.m<Void>>
    /**
     * verifyPurchase and verifySubscription take the same string arguments and return the same
     * response type.
     */
    fun verifyPurchase(id: String, userID: String): j.a.u<PurchaseVerificationResponse>
    fun verifySubscription(id: String, userID: String): j.a.u<PurchaseVerificationResponse>
    fun observeFreeBoostAvailability(): j.a.u<FreeBoostAvailabilityResponse>
}
