/*
 * Inflates the profile description layout and binds its views: a tag flexbox, age, description,
 * last-online, location and occupation texts, and a divider. inflate inflates without attaching,
 * adds the view to the parent itself when asked, then checks each required child by ID in a fixed
 * order and throws on the first missing one. Only the flexbox, the description text and the
 * divider are kept in fields, while the four emoji texts are checked but not stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public final class ProfileDescriptionBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FlexboxLayout flexTags;

    public final AppCompatTextView descText;

    /**
     * Typed as plain View, so any view class under vw_divider is accepted without a cast.
     */
    public final View divider;

    /**
     * Four of the eight arguments are stored. ageText, lastOnlineText, locationText and
     * occupationText cannot be read from a built binding, so callers must look them up through
     * getRoot.
     */
    public ProfileDescriptionBinding(final ConstraintLayout rootView,
                                     final FlexboxLayout flexTags,
                                     final EmojiTextView ageText,
                                     final AppCompatTextView descText,
                                     final EmojiTextView lastOnlineText,
                                     final EmojiTextView locationText,
                                     final EmojiTextView occupationText,
                                     final View divider) {
        this.root = rootView;
        this.flexTags = flexTags;
        this.descText = descText;
        this.divider = divider;
    }

    /**
     * Inflating with false and then calling addView gives the same tree as attaching during
     * inflation. The difference is that the returned rootView is always the inflated layout
     * itself, never the parent. When attachToParent is true, parent must be non-null or addView
     * throws NullPointerException.
     */
    public static ProfileDescriptionBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View rootView = inflater.inflate(R.layout.item_profile_description, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Required IDs are checked in this order: fl_profile_header, tv_age, tv_desc,
        // tv_last_online, tv_location, tv_occupation, vw_divider. If tv_age and vw_divider were
        // both missing, only tv_age would be reported, because the first failing check throws.
        final int flexTagsId = R.id.fl_profile_header;
        final FlexboxLayout flexTags = (FlexboxLayout) rootView.findViewById(R.id.fl_profile_header);
        if (flexTags == null) {
            final String missingId = rootView.getResources().getResourceName(flexTagsId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            final int ageTextId = R.id.tv_age;
            // The four emoji-text lookups can throw even though their results only reach the
            // constructor, so removing any of these views from the layout makes inflate fail.
            final EmojiTextView ageText = (EmojiTextView) rootView.findViewById(R.id.tv_age);
            if (ageText == null) {
                final String missingId = rootView.getResources().getResourceName(ageTextId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                final int descTextId = R.id.tv_desc;
                final AppCompatTextView descText = (AppCompatTextView) rootView
                        .findViewById(R.id.tv_desc);
                if (descText == null) {
                    final String missingId = rootView.getResources()
                            .getResourceName(descTextId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    final int lastOnlineTextId = R.id.tv_last_online;
                    final EmojiTextView lastOnlineText = (EmojiTextView) rootView
                            .findViewById(R.id.tv_last_online);
                    if (lastOnlineText == null) {
                        final String missingId = rootView.getResources()
                                .getResourceName(lastOnlineTextId);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    } else {
                        final int locationTextId = R.id.tv_location;
                        final EmojiTextView locationText = (EmojiTextView) rootView
                                .findViewById(R.id.tv_location);
                        if (locationText == null) {
                            final String missingId = rootView.getResources()
                                    .getResourceName(locationTextId);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        } else {
                            final int occupationTextId = R.id.tv_occupation;
                            final EmojiTextView occupationText = (EmojiTextView) rootView
                                    .findViewById(R.id.tv_occupation);
                            if (occupationText == null) {
                                final String missingId = rootView.getResources()
                                        .getResourceName(occupationTextId);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            } else {
                                final int dividerId = R.id.vw_divider;
                                final View divider = rootView.findViewById(R.id.vw_divider);
                                if (divider == null) {
                                    final String missingId = rootView.getResources()
                                            .getResourceName(dividerId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                } else {
                                    // Casts rootView to ConstraintLayout. A layout whose top
                                    // element is another type throws ClassCastException here,
                                    // after all seven lookups have succeeded.
                                    return new ProfileDescriptionBinding((ConstraintLayout) rootView, flexTags, ageText, descText, lastOnlineText, locationText, occupationText, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
