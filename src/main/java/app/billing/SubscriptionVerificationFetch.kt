// Coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import app.rx.mapping.toResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Two-argument suspending block that has upgradeRepository verify a subscription for one product
 * id and purchase token, then returns whatever the awaited request produces; label tracks the step
 * to resume at.
 */
@Suppress("ClassName")
internal class SubscriptionVerificationFetch(private val viewModel: BillingViewModel, private val productId: String, private val purchaseToken: String, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label: Int = 0

    /**
     * Creates a new instance around the caller's continuation and runs step 0 with
     * Result.success(Unit), so repeated calls each send their own request.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val completion = continuation as Continuation<Any?>
        return SubscriptionVerificationFetch(viewModel, productId, purchaseToken, completion).invokeSuspend(Result.success(Unit))
    }

    /**
     * Returns a new instance bound to completion for the coroutine machinery to resume.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SubscriptionVerificationFetch(viewModel, productId, purchaseToken, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // On first entry this is the Unit success, so it only throws if the block was
                // started with a failure.
                result.getOrThrow()
                val request = viewModel.upgradeRepository.verifySubscription(productId, purchaseToken).toResult()
                // Must change before the await starts: a suspended await later resumes this same
                // object, and step 1 then returns the value rather than repeating the request.
                label = 1
                val response = (suspend { request.await() }).startCoroutineUninterceptedOrReturn(this)
                // The suspension marker is handed up so the caller also suspends; any other value
                // means the await finished at once.
                if (response == suspended) {
                    return suspended
                }
                return response
            }
            1 -> {
                // Delivers the subscription response, or rethrows the await's failure.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
