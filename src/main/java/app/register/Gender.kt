/*
 * Gender codes, each with three string resources plus labelRes, a copy of label. Every constant
 * passes the same string for label, plural and singular, so a screen shows the same text whichever
 * one it reads.
 */
package app.register

import androidx.annotation.StringRes
import com.tordatix.helium.R

/**
 * The genders a user can be; the constant names are the codes the server takes, and the order is
 * the order the pickers list them in (GenderConfirmClickListener posts values()[row]).
 */
enum class Gender(
    @JvmField @StringRes val label: Int,
    @JvmField @StringRes val plural: Int,
    @JvmField @StringRes val singular: Int
) {
    f(R.string.women, R.string.women, R.string.women),
    m(R.string.men, R.string.men, R.string.men),
    tm(R.string.transmen, R.string.transmen, R.string.transmen),
    tf(R.string.transwomen, R.string.transwomen, R.string.transwomen),
    ot(R.string.other, R.string.other, R.string.other);

    /**
     * The same label, under the name the settings screens read it by.
     */
    @JvmField
    @StringRes
    val labelRes: Int = label
}
