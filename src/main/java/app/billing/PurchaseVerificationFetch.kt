// Coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import app.rx.mapping.toResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Suspending block of arity two that asks upgradeRepository to verify one product purchase by id
 * and token and yields the awaited response; label records which step a resumption lands in.
 */
@Suppress("ClassName")
internal class PurchaseVerificationFetch(private val viewModel: BillingViewModel, private val productId: String, private val purchaseToken: String, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label: Int = 0

    /**
     * Each call builds a fresh instance bound to the given continuation and starts it at step 0
     * with a successful Unit, so no step state carries over between runs.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val completion = continuation as Continuation<Any?>
        return PurchaseVerificationFetch(viewModel, productId, purchaseToken, completion).invokeSuspend(Result.success(Unit))
    }

    /**
     * Gives the coroutine machinery a new instance tied to completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PurchaseVerificationFetch(viewModel, productId, purchaseToken, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val request = viewModel.upgradeRepository.verifyPurchase(productId, purchaseToken).toResult()
                // Set before awaiting so that, when the awaited source resumes this continuation,
                // invokeSuspend takes step 1 instead of sending the request again.
                label = 1
                val response = (suspend { request.await() }).startCoroutineUninterceptedOrReturn(this)
                if (response == suspended) {
                    return suspended
                }
                return response
            }
            1 -> {
                // The resumed value is the verification response; a failed await rethrows here, to
                // the completion.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
