/*
 * Forwards the photo list of each loaded profile into the view model's photos stream, so photo
 * observers update whenever a new profile arrives.
 */
package app.editprofile;

import com.tordatix.helium.datamodel.Me;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PhotosUpdateConsumer implements Consumer<Me> {
    public final EditMyProfileViewModel viewModel;

    public PhotosUpdateConsumer(EditMyProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Me me) {
        EditMyProfileViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.photos.onNext(me.getPhotos());
    }
}
