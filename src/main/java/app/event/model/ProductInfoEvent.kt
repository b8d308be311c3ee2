/*
 * Wraps one billing-library SkuDetails, the product details that library returns.
 */
package app.event.model

import com.android.billingclient.api.SkuDetails

data class ProductInfoEvent(val product: SkuDetails)
