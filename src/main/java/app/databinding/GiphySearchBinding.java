/*
 * Holds a GIF search screen's close button, keyword field and result list. bind looks each one up
 * by ID under the given root, then either builds the binding or throws, naming the first view it
 * could not find.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

public final class GiphySearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatEditText keywordInput;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView gifList;

    /**
     * rootView and contentLayout are separate arguments, but bind passes the same view for both.
     */
    public GiphySearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButton,
                              @NonNull AppCompatEditText keywordInput,@NonNull ConstraintLayout contentLayout, @NonNull RecyclerView gifList) {
        this.rootView = rootView;

        this.closeButton = closeButton;
        this.keywordInput = keywordInput;
        this.contentLayout = contentLayout;
        this.gifList = gifList;
    }

    @NonNull
    public static GiphySearchBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a failed lookup breaks out with id naming that view
        // and the later lookups are skipped. For example, if btn_close is present and et_keyword
        // is absent, the message names et_keyword and rv_giphy is never searched.
        missingId: {
            id = R.id.btn_close;
            AppCompatImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.et_keyword;
            AppCompatEditText keywordInput = rootView.findViewById(id);
            if (keywordInput == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after the first two lookups have succeeded.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rv_giphy;
            RecyclerView gifList = rootView.findViewById(id);
            if (gifList == null) {
                break missingId;
            }

            return new GiphySearchBinding(contentLayout, closeButton,
                                          keywordInput, contentLayout, gifList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
