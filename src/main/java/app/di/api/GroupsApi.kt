/*
 * Declares group reads and voting as RxJava Singles. Both reads take a CoroutineScope alongside
 * the Single, while voting takes an UpdateVoteRequest DTO and emits a VoteResponse.
 */
package app.di.api

import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateVoteRequest
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope

interface GroupsApi {
    fun getGroup(id: String, scope: CoroutineScope): Single<Groups>
    fun getGroups(scope: CoroutineScope): Single<List<Groups>>
    fun voteGroup(request: UpdateVoteRequest): Single<VoteResponse>
}
