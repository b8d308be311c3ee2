/*
 * Loads the groups list through the repository, tied to the view model's scope, and returns the
 * awaited wrapped Result.
 */
package app.chat.group

import app.rx.mapping.Result
import app.rx.mapping.toResult
import androidx.lifecycle.viewModelScope
import com.tordatix.helium.datamodel.Groups
import kotlinx.coroutines.rx2.await

class FetchGroupsResultBlock(val viewModel: GroupsViewModel) {

    suspend fun invoke(): Result<List<Groups>> {
        viewModel.apply {
            val result = groupsRepository.getGroups(viewModelScope).toResult().await()
            return (result)
        }
    }
}
