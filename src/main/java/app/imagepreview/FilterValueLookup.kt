package app.imagepreview

import app.imagepreview.ImagePreviewViewModel.EditFilter
import io.reactivex.functions.BiFunction

/**
 * Translates the edit filter to the associated value
 */
class FilterValueLookup : BiFunction<EditFilter, Map<EditFilter, Int>, Int> {
    /**
     * getValue throws NoSuchElementException if the map has no entry for the filter.
     */
    override fun apply(filter: EditFilter, brightnessValues: Map<EditFilter, Int>)
        : Int {
        return brightnessValues.getValue(filter)
    }

}
