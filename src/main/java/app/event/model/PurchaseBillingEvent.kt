/*
 * Labels a nullable BillingResult and a purchases list, which defaults to null, with a string.
 */
package app.event.model

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchaseBillingEvent(val event :String ,val billingResult: BillingResult?, val purchases : List<Purchase>?=null)
