/*
 * Shows the fragment's prepared "other" report dialog each time the stream emits. The emitted
 * value is ignored.
 */
package app.report;

import android.app.Dialog;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class OtherDialogShowConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        // reportOtherDialog has to be built on the fragment beforehand; this consumer only shows
        // it.
        Dialog dialog = fragment.reportOtherDialog;
        dialog.show();
    }

    public OtherDialogShowConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
