/*
 * Declares FaqApi's three calls, each a Single: one Faq by id, by category, or all.
 */
package app.network

import com.tordatix.helium.datamodel.Faq
import io.reactivex.Single

interface FaqApi {

    fun getFaq(id:String): Single<Faq>

    fun getFaqsByCategory(category: String): Single<List<Faq>>

    fun getFaqs(): Single<List<Faq>>


}
