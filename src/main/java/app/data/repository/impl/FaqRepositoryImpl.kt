/*
 * Forwards each FAQ query unchanged to the network FaqApi and returns its Single as is. The import
 * alias separates the repository interface from the network interface, since both are named
 * FaqApi.
 */
package app.data.repository.impl

import app.di.api.FaqApi as FaqRepository
import app.network.FaqApi
import com.tordatix.helium.datamodel.Faq
import io.reactivex.Single

class FaqRepositoryImpl(private val networkRepo: FaqApi): FaqRepository {
    override fun getAllFaqs(): Single<List<Faq>> {
        return networkRepo.getFaqs()
    }

    override fun getFaqsByCategory(text: String): Single<List<Faq>> {
        return networkRepo.getFaqsByCategory(text)
    }

    override fun getFaq(keyId: String): Single<Faq> {
        return networkRepo.getFaq(keyId)
    }
}
