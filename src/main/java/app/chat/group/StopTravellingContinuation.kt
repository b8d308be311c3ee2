/*
 * Holds the suspended state of GroupsViewModel.doStopTravelling so that call can resume after
 * waiting. It keeps one local slot, the last result and the step label. invokeSuspend hands this
 * object back to doStopTravelling once the awaited value arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat.group

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    sourceFile = "GroupsViewModel.kt",
    lineNumbers = [144],
    indexToLabel = [],
    spilled = [],
    localNames = [],
    methodName = "doStopTravelling",
    className = "com.tordatix.helium.chat.group.GroupsViewModel"
)
class StopTravellingContinuation(
    val groupsViewModel: GroupsViewModel,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {

    @JvmField
    var firstLocal: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This is the outcome of the finished wait, kept for the resumed call to read.
        this.result = result
        // sign bit tells the state machine it is being resumed
        label = label or Int.MIN_VALUE
        return GroupsViewModel.doStopTravelling(groupsViewModel, this)
    }
}
