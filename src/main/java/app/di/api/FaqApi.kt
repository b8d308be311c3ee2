package app.di.api

import com.tordatix.helium.datamodel.Faq

import kotlin.collections.List

/**
 * FAQs can be read all at once, by category, or by id.
 */
interface FaqApi {
    fun getAllFaqs(): j.a.u<List<Faq>>
    fun getFaqsByCategory(category: String): j.a.u<List<Faq>>
    fun getFaq(id: String): j.a.u<Faq>
}
