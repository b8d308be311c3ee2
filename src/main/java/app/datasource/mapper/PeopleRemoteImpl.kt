/*
 * Implements PeopleApi over a PeopleService Retrofit service created on first access through the
 * private service property. List calls unwrap the reply's data field and transform each entry.
 * Conversations, blocked and removed all share the Conversation mapping. Nearby and search instead
 * transform the whole reply into a FetchPeopleResponse.
 */
package app.datasource.mapper

import app.network.PeopleApi
import app.network.api.PeopleApi as PeopleService
import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPeople
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import io.reactivex.Single
import retrofit2.Retrofit

class PeopleRemoteImpl(mRetrofit: Retrofit) : PeopleApi {
    private val serviceProvider: Lazy<PeopleService> = lazy { mRetrofit.create(PeopleService::class.java) }
    override fun getConversations(): Single<List<People.Conversation>> {
        return service.getConversations()
            .map { results -> results.data.map(DTOPeople.Conversation::transform) }
    }

    override fun getHi(): Single<List<People.Hi>> {
        return service.getHi().map { results -> results.data.map(DTOPeople.Hi::transform) }
    }

    override fun getBlocked(): Single<List<People.Conversation>> {
        return service.getBlocked()
            .map { results -> results.data.map(DTOPeople.Conversation::transform) }
    }

    /**
     * Either filter may be null and is forwarded unchanged. The single reply maps straight to
     * People.Nearby.
     */
    override fun getRandomPerson(excludeUserId: String?, tag: String?): Single<People.Nearby> {
        return service.getOnePerson(excludeUserId, tag).map(DTOPeople.Nearby::transform)
    }

    override fun getRemoved(): Single<List<People.Conversation>> {
        return service.getRemoved()
            .map { results -> results.data.map(DTOPeople.Conversation::transform) }
    }

    /**
     * The third argument is fixed at 20 for every request, here and in getSearch. A null page is
     * forwarded as is.
     */
    override fun getNearby(tag: String?, page: Int?): Single<FetchPeopleResponse<People.Nearby>> {
        return service.getNearbyPeople(tag, page,20).map { results -> results.transform<DTOPeople.Nearby, People.Nearby>() }
    }

    override fun getSearch(search: String?, page: Int?): Single<FetchPeopleResponse<People.Nearby>> {
        return service.searchPeople(search,page,20).map { results -> results.transform<DTOPeople.Nearby, People.Nearby>() }
    }

    /**
     * Every method reads through this getter, so the service is created on the first call.
     */
    private val service: PeopleService
        private get() = serviceProvider.value

}
