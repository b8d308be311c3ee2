/*
 * Reads FAQ entries from the server by key, as a top list, or through a text search, each
 * delivered once through a Single.
 */
package app.network.api

import com.tordatix.helium.datasource.network.retrofit.dto.DTOFaq

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FaqApi {

    @GET("/faq/{keyId}")
    fun getFaq(@Path("keyId") keyId: String): Single<DTOFaq>

    @GET("/faqs/top")
    fun getTopFaqs(): Single<List<DTOFaq>>

    @GET("/faqs/search")
    fun searchFaqs(@Query("text") text: String): Single<List<DTOFaq>>
}
