/*
 * Declares FAQ reads as RxJava Singles: every entry, the entries for one category string, or a
 * single entry by id.
 */
package app.di.api

import com.tordatix.helium.datamodel.Faq

import kotlin.collections.List
import io.reactivex.Single

interface FaqApi {
    fun getAllFaqs(): Single<List<Faq>>
    fun getFaqsByCategory(category: String): Single<List<Faq>>
    fun getFaq(id: String): Single<Faq>
}
