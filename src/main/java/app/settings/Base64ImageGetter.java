/*
 * Supplies drawables for inline images while a FAQ's HTML is rendered. Each image source is
 * treated as a data URI, and its Base64 payload is decoded into a bitmap. The bitmap is wrapped
 * with the detail fragment's resources and scaled up threefold.
 */
package app.settings;

import java.util.Objects;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Base64;
import kotlin.jvm.internal.Intrinsics;


public final class Base64ImageGetter implements Html.ImageGetter {
    public final HelpCenterFragment.FaqDetailFragment owner;

    @Override
    public final Drawable getDrawable(String source) {
        byte[] decoded;
        HelpCenterFragment.FaqDetailFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        String base64 = source;
        // Image sources are data URIs; the Base64 payload follows the first comma
        int commaIndex = base64.indexOf(",");
        // With no comma, indexOf returns -1 and substring(0) decodes the whole source. Invalid
        // Base64 makes Base64.decode throw IllegalArgumentException.
        decoded = Base64.decode((String)base64.substring(commaIndex + 1), 0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this$0.getResources(), bitmap);
        // Bounds are the intrinsic size times 3, so a 40x20 drawable is laid out at 120x60. The
        // image span in the rendered text is sized from these bounds.
        int width = bitmapDrawable.getIntrinsicWidth() * 3;
        int height = bitmapDrawable.getIntrinsicHeight() * 3;
        bitmapDrawable.setBounds(0, 0, width, height);
        return bitmapDrawable;
    }

    public Base64ImageGetter(HelpCenterFragment.FaqDetailFragment faqDetailFragment) {
        this.owner = faqDetailFragment;
    }
}
