/*
 * Maps a Gender to its plural label by resolving its plural string resource through the fragment.
 */
package app.myaccount.seeking

import app.register.Gender
import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment

class GenderLabelMapper(val fragment: MyProfileSeekingFragment) : (Gender) -> String {
    override fun invoke(gender: Gender): String {
        return fragment.getString(gender.plural)
    }
}
