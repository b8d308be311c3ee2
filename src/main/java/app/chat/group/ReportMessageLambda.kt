/*
 * Reports one group chat message through the user repository, converting it with toResult
 * (imported as wrapResponse) and awaiting it.
 */
package app.chat.group

import app.rx.mapping.toResult as wrapResponse
import kotlinx.coroutines.rx2.await
import com.tordatix.helium.datamodel.ReportItem
import kotlinx.coroutines.CoroutineScope

class ReportMessageLambda(
    private val viewModel: GroupChatViewModel,
    private val groupId: String,
    private val messageId: String,
    private val reason: String
){

    /**
     * The list holds a single item typed group-chat that carries the message id and uses the
     * reason as its content.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
       viewModel.userRepository.reportUserItems(
            groupId,
           mutableListOf(ReportItem(
               type = "group-chat",
               messageId = messageId,
               content = reason
           ))
        ).wrapResponse().await()
}
