/*
 * Seeking picker rows, each holding one string resource. f through ot mirror Gender's constant
 * names, and more has no Gender counterpart.
 */
package app.register

import androidx.annotation.StringRes
import com.tordatix.helium.R

/**
 * The rows of the seeking picker: the gender codes, sent as their names, and the "more" row that
 * expands the short list.
 */
enum class SeekingType(@StringRes val labelRes: Int) {
    f(R.string.women),
    m(R.string.men),
    tm(R.string.transmen),
    tf(R.string.transwomen),
    ot(R.string.other),
    more(R.string.more)
}
