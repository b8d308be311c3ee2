package app.imagepreview

import app.imagepreview.ImagePreviewViewModel.EditFilter
import io.reactivex.functions.BiFunction

/**
 * Pairs a filter value with the [EditFilter] it belongs to.
 */
class FilterPairZip : BiFunction<Int, EditFilter, Pair<EditFilter, Int>> {
    /**
     * Arguments arrive value first, but the pair puts the filter first.
     */
    override fun apply(value: Int,
                       filter: EditFilter
    ): Pair<EditFilter, Int> {
        return Pair(filter, value)
    }
}
