/*
 * Loads the group with the held group's id from the repository, converts it with toResult and
 * suspends on it through the coroutines Rx2 await.
 */
package app.chat.group

import app.rx.mapping.toResult as wrapResult
import kotlinx.coroutines.rx2.await
import com.tordatix.helium.datamodel.Groups
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope

class FetchGroupLambda(
    private val viewModel: GroupChatViewModel,
    private val group: Groups
)  {

    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.repository.getGroup(group.id, viewModel.viewModelScope).wrapResult().await()
}
