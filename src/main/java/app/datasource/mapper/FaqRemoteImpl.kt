/*
 * Implements FaqApi over a FaqService built by Retrofit in the init block. Each reply is mapped to
 * Faq with transform, and list replies are converted element by element.
 */
package app.datasource.mapper

import app.network.FaqApi
import app.network.api.FaqApi as FaqService
import com.tordatix.helium.datamodel.Faq
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import io.reactivex.Single
import retrofit2.Retrofit

class FaqRemoteImpl(retrofit: Retrofit) : FaqApi {
    private val serviceField: FaqService
    /**
     * The text is sent as a search through searchFaqs.
     */
    override fun getFaqsByCategory(text: String): Single<List<Faq>> {
        return serviceField!!.searchFaqs(text).map { list -> list.map { it.transform() } }
    }

    override fun getFaqs(): Single<List<Faq>> {
        return serviceField!!.getTopFaqs().map { list -> list.map { it.transform() } }
    }

    override fun getFaq(keyId: String): Single<Faq> {
        return serviceField!!.getFaq(keyId!!).map { it.transform() }
    }

    /**
     * Runs at construction, so serviceField is set before any method can be called.
     */
    init {
        serviceField = retrofit.create(FaqService::class.java)
    }
}
