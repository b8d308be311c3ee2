// Coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.Upgrade
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Suspending block of arity two that sends one upgrade to upgradeRepository.purchaseUpgrade and
 * returns the awaited answer, using label to know whether it is starting or resuming.
 */
@Suppress("ClassName")
internal class UpgradeFreeBoostFetch(private val viewModel: BillingViewModel, private val upgrade: Upgrade, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label: Int = 0

    /**
     * Wraps the caller's continuation in a fresh instance and runs it from step 0 with a Unit
     * success, so each invocation makes its own purchase request.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val completion = continuation as Continuation<Any?>
        return UpgradeFreeBoostFetch(viewModel, upgrade, completion).invokeSuspend(Result.success(Unit))
    }

    /**
     * Supplies a new instance linked to completion when the coroutine machinery starts it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UpgradeFreeBoostFetch(viewModel, upgrade, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // The request is built before label changes, so a throw here leaves the block at
                // step 0.
                val request = viewModel.upgradeRepository.purchaseUpgrade(upgrade).toResult()
                // Moving to step 1 first means a later resume returns the purchase result instead
                // of calling purchaseUpgrade a second time.
                label = 1
                val response = (suspend { request.await() }).startCoroutineUninterceptedOrReturn(this)
                // If the await suspended, the marker propagates upward; otherwise the response
                // came back synchronously and is returned directly.
                if (response == suspended) {
                    return suspended
                }
                return response
            }
            1 -> {
                // The value resumed here is the purchase response, or the await's exception
                // rethrown to the completion.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
