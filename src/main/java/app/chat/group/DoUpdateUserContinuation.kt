/*
 * Holds the suspended state of UserChatViewModel.doUpdateUser so that call can pick up where it
 * paused. The two local slots and label record its progress between suspensions. invokeSuspend
 * re-enters doUpdateUser with this object once an awaited value arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat.group

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    sourceFile = "UserChatViewModel.kt",
    lineNumbers = [482, 523],
    indexToLabel = [],
    spilled = [],
    localNames = [],
    methodName = "doUpdateUser",
    className = "com.tordatix.helium.chat.group.UserChatViewModel"
)
class DoUpdateUserContinuation(
    val viewModel: UserChatViewModel,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {

    @JvmField
    var firstLocal: Any? = null

    @JvmField
    var secondLocal: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The outcome of the last suspension is kept here so the re-entered call can read it.
        this.result = result
        // sign bit tells the state machine it is being resumed
        label = label or Int.MIN_VALUE
        return UserChatViewModel.doUpdateUser(viewModel, null, null, this)
    }
}
