/*
 * Contract for group data: fetch all groups or one by id as domain Groups, and submit a vote whose
 * request and reply stay network DTOs.
 */
package app.network

import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateVoteRequest
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse
import io.reactivex.Single

interface GroupApi {

    fun getGroups(): Single<List<Groups>>


    fun updateVote(updateVoteRequest: UpdateVoteRequest): Single<VoteResponse>


    fun getGroup(groupId: String): Single<Groups>

}
