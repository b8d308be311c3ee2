/*
 * Packs six profile field values into one nullable string array, turning the final integer into
 * text, so ProfileCopier can read them back by position.
 */
package app.editprofile

import io.reactivex.functions.Function6

class ProfileFieldsZipper : Function6<String, String, String, String, String, Int, Array<String?>> {
    override fun apply(
        t1: String,
        t2: String,
        t3: String,
        t4: String,
        t5: String,
        t6: Int
    ): Array<String?> {
        return arrayOf(
            t1,
            t2,
            t3,
            t4,
            t5,
            t6.toString()
        )
    }
}
