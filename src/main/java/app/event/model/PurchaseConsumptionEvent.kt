/*
 * Wraps one non-null BillingResult holding a billing response code and debug message.
 */
package app.event.model

import com.android.billingclient.api.BillingResult

data class PurchaseConsumptionEvent(val billingResult: BillingResult)
