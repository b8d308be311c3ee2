/*
 * Shows the fragment's prepared scam report dialog each time the stream emits. The emitted value
 * is ignored.
 */
package app.report;

import android.app.Dialog;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class ScamDialogShowConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        // reportScamDialog has to be built on the fragment beforehand; this consumer only shows
        // it.
        Dialog dialog = fragment.reportScamDialog;
        dialog.show();
    }

    public ScamDialogShowConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
