/*
 * Ignores the emitted value and pops the top destination off the preview fragment's navigation
 * back stack; the preview screen subscribes it to done-button clicks, so each click returns to the
 * previous screen.
 */
package app.editprofile;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tordatix.helium.editprofile.PreviewMyProfileFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class PopBackStackConsumer implements Consumer<Object> {
    public final PreviewMyProfileFragment previewFragment;

    public PopBackStackConsumer(PreviewMyProfileFragment previewFragment) {
        this.previewFragment = previewFragment;
    }

    @Override
    public final void accept(Object o) {
        PreviewMyProfileFragment fragment = this.previewFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController navController = NavHostFragment
                .findNavController(fragment);
        navController.popBackStack();
    }
}
