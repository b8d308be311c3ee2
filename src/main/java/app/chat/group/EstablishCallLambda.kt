/*
 * Sends a call-established event for one call through the user repository and suspends until the
 * reply arrives, returning it untyped.
 */
package app.chat.group

import async.util.await
import com.tordatix.helium.datasource.network.retrofit.dto.CallRequestType
import kotlinx.coroutines.CoroutineScope

class EstablishCallLambda(
    private val viewModel: UserChatViewModel,
    private val callId: String,
    private val isVideo: Boolean
){

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Video calls send the video event code, and all others send the voice one.
        val eventType = if (isVideo) CallRequestType.VIDEO_CALL_ESTABLISHED
        else CallRequestType.VOICE_CALL_ESTABLISHED

        return viewModel.userRepository.sendCallEvent(
            callId, eventType.code, scope
        ).await()
    }
}
