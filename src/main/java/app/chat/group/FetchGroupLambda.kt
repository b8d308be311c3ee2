package app.chat.group

import api.util.wrapResult
import async.util.await
import com.tordatix.helium.datamodel.Groups
import kotlinx.coroutines.CoroutineScope
import lifecycle.util.viewModelScope

class FetchGroupLambda(
    private val viewModel: GroupChatViewModel,
    private val group: Groups
)  {

    /**
     * Fetches the group by its id and suspends until the wrapped result arrives.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.repository.fetchGroup(group.id, viewModel.viewModelScope).wrapResult().await()
}
