/*
 * Merges locally held people into a fetched response. A person in the response who also appears in
 * the local list is replaced by the local entry, or dropped when their interaction state is not
 * NEARBY, HI_UNREAD or HI_READ. Local people who are missing from the response are not added, and
 * the response is returned as a copy with the merged data.
 */
package app.home.nearby

import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.PeopleInteractiveState
import io.reactivex.functions.BiFunction

class PeopleMerger<T1, T2, R> : BiFunction<Any, Any, Any> {
    override fun apply(t: Any, u: Any): Any {

        val interactions = t as List<People.Nearby>
        val fetchPeopleResponse = u as FetchPeopleResponse<People.Nearby>

        val responseNearby = fetchPeopleResponse.data.toMutableList()

        for (nearby: People.Nearby in interactions) {
            val index =
                responseNearby.indexOfFirst { responseNearby -> responseNearby.id == nearby.id }
            // indexOfFirst gives -1 when no id matches, so that person is skipped; with duplicate
            // ids only the first matching response entry is touched.
            if (index in 0 until responseNearby.size) {

                // remove if user is no longer a nearby state user
                if (!listOf(
                        PeopleInteractiveState.NEARBY.code,
                        PeopleInteractiveState.HI_UNREAD.code,
                        PeopleInteractiveState.HI_READ.code
                    ).contains(nearby.interactionState)
                ) {
                    responseNearby.removeAt(index)
                    continue
                }
                responseNearby[index] = nearby
            }
        }

        return fetchPeopleResponse.copy(data = responseNearby)
    }

}
