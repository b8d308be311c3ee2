/*
 * Turns a comma-separated list of gender codes into a display label. One code gives its string
 * resource, and several give the first code's label plus the count of the rest, so "f,m,ot"
 * becomes the women label followed by " +2".
 */
package app.groups.places

import android.content.Context
import com.tordatix.helium.R

object GenderLabels {
    @JvmField
    val genderLabels = hashMapOf(
                "f" to R.string.women,
                "m" to R.string.men,
                "tf" to R.string.transwomen,
                "tm" to R.string.transmen,
                "ot" to R.string.other
        )

    @JvmStatic
    fun getGenderLabel(context: Context, from: String): String? {
        val splitGenders = from.split(",")
        return when (splitGenders.size) {
            0 -> null
            // An unknown single code gives null, while with several codes the first one must be a
            // key of genderLabels.
            1 -> genderLabels[splitGenders[0]]?.run { context.getString(this) }
            else -> "${context.getString(genderLabels[splitGenders[0]]!!)} +${splitGenders.size - 1}"
        }
    }
}
