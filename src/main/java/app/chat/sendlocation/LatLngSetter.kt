package app.chat.sendlocation

import b.k.a.e.c.a
import com.google.android.gms.maps.model.LatLng
import com.tordatix.helium.chat.sendlocation.SendLocationFragment

class LatLngSetter(private val fragment: SendLocationFragment) : (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        // Does nothing while gMapSub.H() gives null.
        fragment.gMapSub.H()?.run {
            c(a.J(LatLng(latitude, longitude)))
        }
    }
}
