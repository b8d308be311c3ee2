/*
 * Shows the fragment's prepared profile-photo report dialog each time the stream emits. The
 * emitted value is ignored.
 */
package app.report;

import android.app.Dialog;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class ProfilePhotoDialogShowConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        // reportProfilePhotoDialog has to be built on the fragment beforehand; this consumer only
        // shows it.
        Dialog dialog = fragment.reportProfilePhotoDialog;
        dialog.show();
    }

    public ProfilePhotoDialogShowConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
