/*
 * On a long press, shows a selector with one option to save the picture and hands the bitmap to
 * SaveImageDialogListener to act on the choice.
 */
package app.chat.ui;

import java.util.Collections;

import org.jetbrains.anko.AndroidSelectorsKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.tordatix.helium.R;
import kotlin.jvm.internal.Intrinsics;



public final class SaveBitmapLongClickListener implements View.OnLongClickListener {
    public final Bitmap bitmap;

    public SaveBitmapLongClickListener(Bitmap bitmap2) {
        this.bitmap = bitmap2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Bitmap bitmap2 = this.bitmap;
        Intrinsics.checkNotNullParameter(bitmap2, "$bitmap");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        AndroidSelectorsKt.selector(context, null, Collections.<CharSequence>singletonList(view.getContext().getString(R.string.save_picture)), new SaveImageDialogListener(bitmap2));
        // Returning true marks the long click as consumed, so the same press does not also deliver
        // a regular click.
        return true;
    }
}
