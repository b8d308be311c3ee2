/*
 * Holds a non-null list of billing-library Purchase objects; it may be empty.
 */
package app.event.model

import com.android.billingclient.api.Purchase

data class PurchaseInfoEvent(val purchasesResult: List<Purchase>)
