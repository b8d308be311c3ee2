/*
 * Shows the fragment's prepared profile-content report dialog each time the stream emits. The
 * emitted value is ignored.
 */
package app.report;

import android.app.Dialog;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class ProfileContentDialogShowConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        // reportProfileContentDialog has to be built on the fragment beforehand; this consumer
        // only shows it.
        Dialog dialog = fragment.reportProfileContentDialog;
        dialog.show();
    }

    public ProfileContentDialogShowConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
