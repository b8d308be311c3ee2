/*
 * Holds a fixed catalogue of tag descriptors and turns a tag key into a rounded, colored
 * background drawable. getDrawable looks the key up in data, falls back to all, then fills and
 * strokes a new GradientDrawable with that entry's color resource. getActiveTag returns the subset
 * of data flagged active. The all and none entries sit outside data, so neither the lookup nor the
 * active filter ever yields them.
 */
package com.tordatix.helium.datamodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.tordatix.helium.R

object MelraLixList {
    /**
     * These two are built with the same green color and differ only in their active flag and
     * label.
     */
    val all = MelraLix(true, R.string.all, R.color.green_icon_global, true, "")
    val none = MelraLix(false, R.string.none, R.color.green_icon_global, true, "")

    fun getDrawable(context: Context, tag: String): Drawable {
        // Corner radius of 24 dp converted to pixels; for example, a density of 2.0 gives 48f.
        val radius = 24f * context.resources.displayMetrics.density

        // Unknown keys fall back to the "all" tag's color
        val tagDescriptor = data.find{ tag == it.key } ?: all

        val shapeDrawable: GradientDrawable =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The eight values are x and y radii for each of the four corners, so every corner
                // is rounded equally.
                cornerRadii = floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                )
            }
        // One resolved color both fills the shape and draws its border, so the stroke matches the
        // fill; the stroke width of 2 is raw pixels, not scaled by density.
        context.resources.getColor(tagDescriptor.color).also {
            shapeDrawable.setColor(it)
            shapeDrawable.setStroke(2, it)
        }

        return shapeDrawable
    }

    fun getActiveTag(): List<MelraLix> {
        // Keeps list order; with the current data this yields the eight emoji entries from cute to
        // wild.
        return data.filter { it -> it.isActivie }
    }

    /**
     * Each key's pos- or neg- prefix agrees with that entry's positive flag; nice reuses the lit
     * color resource.
     */
    val data = listOf<MelraLix>(
        MelraLix(false, R.string.kind, R.color.kind, true, "pos-kind", null),
        MelraLix(false, R.string.intelligent, R.color.intelligent, true, "pos-intelligent", null),
        MelraLix(false, R.string.honest, R.color.honest, true, "pos-honest", null),
        MelraLix(false, R.string.handsome, R.color.handsome, true, "pos-handsome", null),
        MelraLix(false, R.string.friendly, R.color.friendly, true, "pos-friendly", null),
        MelraLix(false, R.string.charming, R.color.charming, true, "pos-charming", null),
        MelraLix(false, R.string.beautiful, R.color.beautiful, true, "pos-beautiful", null),
        MelraLix(false, R.string.smart, R.color.smart, true, "pos-smart",null),
        MelraLix(false, R.string.lit, R.color.lit, true, "pos-lit", null),
        MelraLix(false, R.string.annoying, R.color.annoying, false, "neg-annoying", null),
        MelraLix(false, R.string.arrogant, R.color.arrogant, false, "neg-arrogant", null),
        MelraLix(false, R.string.troll, R.color.troll, false, "neg-troll", null),

        MelraLix(true, R.string.cute, R.color.cute, true, "pos-cute", "\uD83D\uDC36"),
        MelraLix(true, R.string.hot, R.color.hot, true, "pos-hot", "\uD83C\uDF36"),
        MelraLix(true, R.string.nice,  R.color.lit,  true, "pos-nice", "\uD83D\uDE00" ),
        MelraLix(true, R.string.sweet, R.color.sweet, true, "pos-sweet","\uD83C\uDF6D"),
        MelraLix(true, R.string.funny, R.color.funny, true, "pos-funny", "\uD83E\uDD23"),
        MelraLix(true, R.string.cheeky, R.color.cheeky, true, "pos-cheeky","\uD83D\uDC35"),
        MelraLix(true, R.string.chill, R.color.chill, true, "pos-chill","\uD83D\uDE0E"),
        MelraLix(true, R.string.wild, R.color.wild, true, "pos-wild", "\uD83C\uDF2A"),

        MelraLix(false, R.string.cringe, R.color.cringe, false, "neg-cringe", "\uD83D\uDE33" ),
        MelraLix(false, R.string.flakey, R.color.flakey, false, "neg-flakey", "\uD83D\uDE12" ),
        MelraLix(false, R.string.ghost, R.color.ghost, false, "neg-ghost","\uD83D\uDC7B"),
        MelraLix(false, R.string.rude, R.color.rude, false, "neg-rude", "\uD83D\uDCA9"),
        MelraLix(false, R.string.sleazy, R.color.sleazy, false, "neg-sleazy","\uD83E\uDD2E"),
        MelraLix(false, R.string.fake, R.color.fake, false, "neg-fake", "\uD83D\uDE45\u200D♂️&\uD83D\uDE45\u200D♀️&\uD83D\uDE45"),
    )
}
