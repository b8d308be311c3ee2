/*
 * Holds one emoji: its text built from Unicode code points, search keywords, a drawable resource
 * id, a variantsAllowed flag and a list of variant emojis. The main constructor points each
 * variant's public base field back at the new emoji, so getRoot can climb from any variant to the
 * emoji with no base; the other three constructors all pass through to it. Equality and hashing
 * use name, keywords, iconRes and variants, leaving variantsAllowed and base out.
 */
package app.emoji;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Emoji implements Serializable {
    /**
     * Shared by each emoji built with no variants; Collections.emptyList is immutable.
     */
    public static final List<Emoji> EMPTY_VARIANTS = Collections.emptyList();

    public final String name;
    public final String[] keywords;
    public final int iconRes;
    public final boolean variantsAllowed;
    public final List<Emoji> variants;

    public Emoji base;

    // Follows the base links up to the emoji that has no base.
    public Emoji getRoot() {
        Emoji root = this;
        while (root.base != null) {
            root = root.base;
        }
        return root;
    }

    public Emoji(int[] emoji,
                 String[] keywords,
                 @DrawableRes int iconRes,
                 boolean variantsAllowed) {
        this(emoji, keywords, iconRes, variantsAllowed, new Emoji[]{});
    }

    public Emoji(int[] emoji,
                 String[] keywords,
                 @DrawableRes int iconRes,
                 boolean variantsAllowed,
                 Emoji... variants)
    {
        // Converts code points to UTF-16, so a code point above 0xFFFF becomes two chars in name.
        this.name = new String(emoji, 0, emoji.length);
        this.keywords = keywords;
        this.iconRes = iconRes;
        this.variantsAllowed = variantsAllowed;
        // Arrays.asList wraps the varargs array in a fixed-size list.
        this.variants = variants.length == 0 ? EMPTY_VARIANTS : Arrays.asList(variants);
        for (Emoji variant : variants) {
            // An emoji passed as a variant to two parents keeps the later parent as its base.
            variant.base = this;
        }
    }

    public Emoji(int emoji,
                 String[] keywords,
                 @DrawableRes int iconRes,
                 boolean variantsAllowed) {
        this(emoji, keywords, iconRes, variantsAllowed, new Emoji[]{});
    }

    public Emoji(int emoji,
                 String[] keywords,
                 @DrawableRes int iconRes,
                 boolean variantsAllowed,
                 Emoji... variants) {
        // Wraps the single code point in a one-element array for the main constructor.
        this(new int[] { emoji }, keywords, iconRes, variantsAllowed, variants);
    }

    public Drawable getIconDrawable(Context ctx) {
        return AppCompatResources.getDrawable(ctx, iconRes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Emoji emoji = (Emoji) o;
        // Leaving base out keeps this from looping, since variants are compared element by element
        // and each variant's base points back here.
        return iconRes == emoji.iconRes &&
               name.equals(emoji.name) &&
               Arrays.equals(keywords, emoji.keywords) &&
               variants.equals(emoji.variants);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + Arrays.hashCode(keywords);
        result = 31 * result + iconRes;
        result = 31 * result + variants.hashCode();
        return result;
    }
}
