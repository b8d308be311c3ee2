/*
 * Sets the user's travel location and searches locations by free text over Retrofit.
 */
package app.network.api

import com.tordatix.helium.datasource.network.retrofit.dto.DTOLocation
import com.tordatix.helium.datasource.network.retrofit.dto.DTOLocationId
import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface LocationApi {

    /**
     * Unlike the Single calls elsewhere, this returns an Observable; for one HTTP call it emits
     * the updated user once and then completes.
     */
    @PUT("/me/travel")
    fun updateTravelLocation(@Body location: DTOLocationId): Observable<DTOMe>

    @GET("/locations?")
    fun searchLocations(@Query("search") text: String): Single<List<DTOLocation>>
}
