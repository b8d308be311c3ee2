/*
 * Carries a single validated flag, which is false unless set.
 */
package com.tordatix.helium.datamodel

data class PurchaseVerificationResponse(var validated: Boolean = false)
