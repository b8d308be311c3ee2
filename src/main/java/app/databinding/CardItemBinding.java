/*
 * Holds the views of a card item: an avatar image and title, subtitle and date texts inside a
 * CardView, each stored once by the constructor.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {

    public final CardView root;

    public final ImageView avatar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView dateText;

    public CardItemBinding(final CardView rootView,
                           final ImageView avatar,
                           final TextView titleText,
                           final TextView subtitleText,
                           final TextView dateText) {
        this.root = rootView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }

    /**
     * Narrows the return type to CardView, so callers get card methods without a cast; it returns
     * the same object as the root field.
     */
    @Override
    public CardView getRoot() {
        return root;
    }
}
