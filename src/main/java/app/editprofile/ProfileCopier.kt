package app.editprofile

import com.tordatix.helium.datamodel.Me
import io.reactivex.functions.BiFunction

class ProfileCopier : BiFunction<Array<String?>, Me, Me> {
    override fun apply(t: Array<String?>, u: Me): Me {
        // Positions follow ProfileFieldsZipper; a null height stays null, while non-numeric text
        // throws.
        return u.copy(
            name = t[0],
            bio = t[1],
            gender = t[2],
            sexualOrientation = t[3],
            dob = t[4],
            heightInCm = t[5]?.toInt()
        )
    }
}
