/*
 * Pairs a product id with its purchase token and has no conversion to a model.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class DTOPurchaseVerification(
    val productId: String,
    val purchaseToken: String
)
