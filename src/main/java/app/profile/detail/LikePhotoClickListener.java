/*
 * Click listener for a photo's like button that asks the adapter's onLikeToggle callback to like
 * the photo. It acts only when the photo is not already liked and its getPhoto value is non-null.
 * It then passes the adapter's globalUser id, the photo, TRUE and the holder's btnLike view.
 */
package app.profile.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.helium.datamodel.Photo;
import com.tordatix.helium.datamodel.User;
import java.util.Objects;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LikePhotoClickListener implements View.OnClickListener {
    /**
     * Captured when the listener is built, so a later change in like state is not seen until a new
     * listener is set.
     */
    public final boolean liked;
    public final Photo photo;
    public final ProfileAdapter owner;
    public final RecyclerView.ViewHolder holder;

    public LikePhotoClickListener(boolean isLiked, Photo photo2, ProfileAdapter profileAdapter, RecyclerView.ViewHolder viewHolder) {
        this.liked = isLiked;
        this.photo = photo2;
        this.owner = profileAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        boolean isLiked = liked;
        Photo photo2 = photo;
        ProfileAdapter profileAdapter = owner;
        RecyclerView.ViewHolder viewHolder = holder;
        Objects.requireNonNull(photo2, "$photo");
        Objects.requireNonNull(profileAdapter, "this$0");
        Objects.requireNonNull(viewHolder, "$holder");
        if (!isLiked && !isLiked && photo2.getPhoto() != null) {
            Boolean bool = Boolean.TRUE;
            // With no callback registered, the click is ignored.
            Function4<String, Photo, Boolean, AppCompatImageView, Unit> onLikeToggle = profileAdapter.getOnLikeToggle();
            if (onLikeToggle != null) {
                User user = profileAdapter.globalUser;
                if (user != null) {
                    String id = user.getId();
                    // The holder is cast to ProfileAdapter.PhotoViewHolder, so it must be that
                    // type or a ClassCastException follows.
                    AppCompatImageView appCompatImageView = ((ProfileAdapter.PhotoViewHolder) viewHolder).getBinding().btnLike;
                    Objects.requireNonNull(appCompatImageView, "holder.binding.btnLike");
                    onLikeToggle.invoke(id, photo2, bool, appCompatImageView);
                    return;
                }
                // A null globalUser means it was never set, and in that case this throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("globalUser");
                throw null;
            }
        }
    }
}
