package app.editprofile

import com.tordatix.helium.datamodel.Me
import io.reactivex.functions.BiFunction

class ProfileCopier : BiFunction<Array<String?>, Me, Me> {
    override fun apply(t: Array<String?>, u: Me): Me {
        // Positions follow ProfileFieldsZipper: name, occupation, description, emojis, height and
        // smoking; a null smoking value stays null, while non-numeric text throws.
        return u.copy(
            name = t[0],
            occupation = t[1],
            description = t[2],
            emojiDesc = t[3],
            height = t[4],
            smokeId = t[5]?.toInt()
        )
    }
}
