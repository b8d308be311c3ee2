package app.datasource.mapper

import app.network.FaqApi
import app.network.remote.api.FaqService
import com.tordatix.helium.datamodel.Faq
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import j.a.u
import r.n_2

class FaqRemoteImpl(retrofit: n_2) : FaqApi {
    /**
     * Assigned in the init block below, which runs at construction, so it is set before any method
     * call.
     */
    private val serviceField: FaqService
    /**
     * text goes to searchFaqs, and each result is converted with transform().
     */
    override fun getFaqsByCategory(text: String): u<List<Faq>> {
        return serviceField!!.searchFaqs(text).e { list -> list.map { it.transform() } }
    }

    override fun getFaqs(): u<List<Faq>> {
        return serviceField!!.topFaqs().e { list -> list.map { it.transform() } }
    }

    override fun getFaq(keyId: String): u<Faq> {
        return serviceField!!.getFaq(keyId!!).e { it.transform() }
    }

    init {
        serviceField = retrofit.b(FaqService::class.java)
    }
}
