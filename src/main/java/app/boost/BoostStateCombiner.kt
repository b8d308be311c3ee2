/*
 * Combines a free-boost availability response and a Me into one Pair, as an RxJava BiFunction.
 */
package app.boost

import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datasource.network.retrofit.dto.FreeBoostAvailabilityResponse
import io.reactivex.functions.BiFunction

internal class BoostStateCombiner : BiFunction<FreeBoostAvailabilityResponse, Me, Pair<Me, FreeBoostAvailabilityResponse>> {

    /**
     * The output pair reverses the argument order, putting Me first.
     */
    override fun apply(freeBoostAvailability: FreeBoostAvailabilityResponse, me: Me): Pair<Me, FreeBoostAvailabilityResponse>
        = Pair(me, freeBoostAvailability)

}
