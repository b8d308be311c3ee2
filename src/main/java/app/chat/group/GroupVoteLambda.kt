/*
 * Sends the held choice as the vote for the held group id through voteGroup, converts it with
 * toResult and suspends until it completes.
 */
package app.chat.group

import app.rx.mapping.toResult as wrapResult
import kotlinx.coroutines.rx2.await
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateVoteRequest
import kotlinx.coroutines.CoroutineScope

class GroupVoteLambda(
    private val viewModel: GroupChatViewModel,
    private val groupId: String,
   private val choice: String
) {



    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.repository.voteGroup(
            UpdateVoteRequest(
                groupId = groupId,
                vote = choice
            )
        ).wrapResult().await()
}
