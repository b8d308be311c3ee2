package app.network

import com.tordatix.helium.datamodel.PurchaseVerificationResponse
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradePlus
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import com.tordatix.helium.datasource.network.retrofit.dto.FreePlusAvailabilityResponse
import j.a.u
import r.m_2

interface UpgradeApi {

    /**
     * Both purchase calls return the raw m_2 wrapper with a Void body, so callers can read only
     * the response itself.
     */
    fun purchaseUpgrade(upgrade: Upgrade?): u<m_2<Void>>

    fun purchaseUpgradePlus(upgradePlus: UpgradePlus?): u<m_2<Void>>

    fun getFreeBoostAvailability(): u<FreeBoostAvailabilityResponse>

    /**
     * Returns the same response type as getFreeBoostAvailability.
     */
    fun getBoostAvailability(): u<FreeBoostAvailabilityResponse>

    fun getFreePlusAvailability(): u<FreePlusAvailabilityResponse>

    fun verifyPlusPurchase(
        storeId: String?,
        purchaseToken: String?
    ): u<PurchaseVerificationResponse>

    fun verifyBoostPurchase(
        storeId: String?,
        purchaseToken: String?
    ): u<PurchaseVerificationResponse>

}
