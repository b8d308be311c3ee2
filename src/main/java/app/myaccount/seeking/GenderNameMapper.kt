/*
 * Maps a Gender to its name, the same value performUpdateSeeking sends.
 */
package app.myaccount.seeking

import app.register.Gender

object GenderNameMapper : (Gender) -> String {
    override fun invoke(gender: Gender): String {
        return gender.name
    }
}
