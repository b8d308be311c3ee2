/*
 * Forwards group reads and votes straight to the network GroupApi and returns its Single
 * unchanged, with nothing cached locally.
 */
package app.data.repository.impl

import app.di.api.GroupsApi
import app.network.GroupApi
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateVoteRequest
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope

class GroupRepositoryImpl(private val networkRepo: GroupApi): GroupsApi {
    override fun getGroup(groupId: String, coroutineScope: CoroutineScope): Single<Groups> {
        return networkRepo.getGroup(groupId)
    }

    override fun getGroups(coroutineScope: CoroutineScope): Single<List<Groups>> {
        return networkRepo.getGroups()
    }

    /**
     * Nothing here updates groups after a vote, so callers see new counts only by calling getGroup
     * or getGroups again.
     */
    override fun voteGroup(updateVoteRequest: UpdateVoteRequest): Single<VoteResponse> {
        return networkRepo.updateVote(updateVoteRequest)
    }
}
