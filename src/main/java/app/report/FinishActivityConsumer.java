/*
 * On each emission, finishes the activity that hosts the report fragment. The emitted value is
 * ignored, so any event type can act as the trigger.
 */
package app.report;

import androidx.fragment.app.Fragment;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class FinishActivityConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        Fragment fragment = this.fragment;
        fragment.requireActivity().finish();
    }

    public FinishActivityConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
