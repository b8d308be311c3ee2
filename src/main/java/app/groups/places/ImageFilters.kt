/*
 * Pairs each image filter type with a display name string resource and builds the GPUImage filter
 * that renders it. The name map is filled once in the object's init block and then read by
 * callers, while createFilter returns a new filter on each call. Both are keyed by FilterType, so
 * a new type needs an entry in both places.
 */
package app.groups.places

import android.content.Context
import app.groups.places.filter.AmaroFilter
import app.groups.places.filter.BrannanFilter
import app.image.dialog.EarlyBirdFilter
import app.groups.places.filter.Filter1977
import app.groups.places.filter.HefeFilter
import app.groups.places.filter.HudsonFilter
import app.groups.places.filter.InkwellFilter
import app.groups.places.filter.LomoFilter
import app.groups.places.filter.LordKelvinFilter
import app.groups.places.filter.NashvilleFilter
import app.groups.places.filter.RiseFilter
import app.groups.places.filter.SierraFilter
import app.groups.places.filter.SutroFilter
import app.groups.places.filter.ToasterFilter
import app.groups.places.filter.ValenciaFilter
import app.groups.places.filter.WaldenFilter
import app.groups.places.filter.XproIIFilter
import com.tordatix.helium.R
import java.util.EnumMap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

object ImageFilters {

    /**
     * Constant order shows in any listing of names: filterNames is an EnumMap, which iterates in
     * declaration order, so ORIGINAL comes first and IF_XPROII last.
     */
    enum class FilterType {
        ORIGINAL,
        IF_1977,
        IF_AMARO,
        IF_BRANNAN,
        IF_EARLYBIRD,
        IF_HEFE,
        IF_HUDSON,
        IF_INKWELL,
        IF_LOMO,
        IF_LORD_KELVIN,
        IF_NASHVILLE,
        IF_RISE,
        IF_SIERRA,
        IF_SUTRO,
        IF_TOASTER,
        IF_VALENCIA,
        IF_WALDEN,
        IF_XPROII,
    }

    // Display name string resource for each filter type
    @JvmField
    public val filterNames: MutableMap<FilterType, Int> = EnumMap(FilterType::class.java)
    /**
     * Runs on first access to the object, so every FilterType already has a name before any caller
     * reads filterNames. The map stays public and mutable, so a write elsewhere changes the name
     * every reader sees.
     */
    init {
        filterNames[FilterType.ORIGINAL] = R.string.image_filter_original
        // Labels do not follow the constant names: IF_1977 shows the peach label and IF_AMARO the
        // lulu label. Take display text from this map rather than from the enum name.
        filterNames[FilterType.IF_1977] = R.string.image_filter_peach
        filterNames[FilterType.IF_AMARO] = R.string.image_filter_lulu
        filterNames[FilterType.IF_BRANNAN] = R.string.image_filter_matte
        filterNames[FilterType.IF_EARLYBIRD] = R.string.image_filter_coco
        filterNames[FilterType.IF_HEFE] = R.string.image_filter_decade
        filterNames[FilterType.IF_HUDSON] = R.string.image_filter_river
        filterNames[FilterType.IF_INKWELL] = R.string.image_filter_mono
        filterNames[FilterType.IF_LOMO] = R.string.image_filter_lush
        filterNames[FilterType.IF_LORD_KELVIN] = R.string.image_filter_desert
        filterNames[FilterType.IF_NASHVILLE] = R.string.image_filter_bonny
        filterNames[FilterType.IF_RISE] = R.string.image_filter_dreamy
        filterNames[FilterType.IF_SIERRA] = R.string.image_filter_thimble
        filterNames[FilterType.IF_SUTRO] = R.string.image_filter_karma
        filterNames[FilterType.IF_TOASTER] = R.string.image_filter_warm
        filterNames[FilterType.IF_VALENCIA] = R.string.image_filter_scenic
        filterNames[FilterType.IF_WALDEN] = R.string.image_filter_reflect
        filterNames[FilterType.IF_XPROII] = R.string.image_filter_manhattan
    }

    /**
     * JvmStatic lets Java code call ImageFilters.createFilter directly rather than through
     * INSTANCE.
     */
    @JvmStatic
    fun createFilter(context: Context, type: FilterType): GPUImageFilter {
        // Each call builds a new instance, so callers should not expect a shared filter. ORIGINAL
        // is the only case that takes no context; it builds a bare GPUImageFilter. Adding a
        // FilterType means adding a branch here as well as a name in filterNames.
        return when (type) {
            FilterType.IF_1977 -> Filter1977(context);
            FilterType.IF_AMARO -> AmaroFilter(context);
            FilterType.IF_BRANNAN -> BrannanFilter(context);
            // EarlyBirdFilter is imported from app.image.dialog, unlike the other effect filters,
            // which come from the filter package.
            FilterType.IF_EARLYBIRD -> EarlyBirdFilter(context);
            FilterType.IF_HEFE -> HefeFilter(context);
            FilterType.IF_HUDSON -> HudsonFilter(context);
            FilterType.IF_INKWELL -> InkwellFilter(context);
            FilterType.IF_LOMO -> LomoFilter(context);
            FilterType.IF_LORD_KELVIN -> LordKelvinFilter(context);
            FilterType.IF_NASHVILLE -> NashvilleFilter(context);
            FilterType.IF_RISE -> RiseFilter(context);
            FilterType.IF_SIERRA -> SierraFilter(context);
            FilterType.IF_SUTRO -> SutroFilter(context);
            FilterType.IF_TOASTER -> ToasterFilter(context);
            FilterType.IF_VALENCIA -> ValenciaFilter(context);
            FilterType.IF_WALDEN -> WaldenFilter(context);
            FilterType.IF_XPROII -> XproIIFilter(context);
            FilterType.ORIGINAL -> GPUImageFilter();
            else -> throw IllegalStateException("No filter of that type!")
        }
    }
}
