/*
 * Wraps one non-null BillingResult, the billing library's response code and message.
 */
package app.event.model

import com.android.billingclient.api.BillingResult

data class PurchaseAcknowledgeEvent(val billingResult: BillingResult)
