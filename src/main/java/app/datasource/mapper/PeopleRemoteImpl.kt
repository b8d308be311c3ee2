package app.datasource.mapper

import app.network.PeopleApi
import app.network.remote.api.PeopleService
import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPeople
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import j.a.u
import r.n_2

class PeopleRemoteImpl(mRetrofit: n_2) : PeopleApi {
    /**
     * PeopleService is created on first access through service, not at construction.
     */
    private val serviceProvider: Lazy<PeopleService> = lazy { mRetrofit.b(PeopleService::class.java) }
    override fun getConversations(): u<List<People.Conversation>> {
        // The conversations, Hi, blocked and removed lists keep only the data field of each
        // response.
        return service.getConversations()
            .e { results -> results.data.map(DTOPeople.Conversation::transform) }
    }

    override fun getHi(): u<List<People.Hi>> {
        return service.getHi().e { results -> results.data.map(DTOPeople.Hi::transform) }
    }

    override fun getBlocked(): u<List<People.Conversation>> {
        return service.getBlocked()
            .e { results -> results.data.map(DTOPeople.Conversation::transform) }
    }

    override fun getRandomPerson(excludeUserId: String?, tag: String?): u<People.Nearby> {
        return service.getOnePerson(excludeUserId, tag).e(DTOPeople.Nearby::transform)
    }

    override fun getRemoved(): u<List<People.Conversation>> {
        return service.getRemoved()
            .e { results -> results.data.map(DTOPeople.Conversation::transform) }
    }

    override fun getNearby(tag: String?, page: Int?): u<FetchPeopleResponse<People.Nearby>> {
        // Page size is fixed at 20. page is passed through, so a null page is left to the service.
        return service.getNearbyPeople(tag, page,20).e { results -> results.transform<DTOPeople.Nearby, People.Nearby>() }
    }

    override fun getSearch(search: String?, page: Int?): u<FetchPeopleResponse<People.Nearby>> {
        // Search uses the same page size of 20 as getNearby.
        return service.searchPeople(search,page,20).e { results -> results.transform<DTOPeople.Nearby, People.Nearby>() }
    }

    private val service: PeopleService
        private get() = serviceProvider.value

}
