/*
 * Wraps a purchase validation result and converts it to PurchaseVerificationResponse; with no
 * argument, @JvmOverloads gives a constructor that leaves validated false.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.PurchaseVerificationResponse

data class DTOPurchaseVerificationResponse @JvmOverloads constructor(
    var validated: Boolean = false
) {
    fun transform() = PurchaseVerificationResponse(validated)
}
