package app.report;

import androidx.fragment.app.Fragment;

public final class FinishActivityConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        Fragment fragment = this.fragment;
        // Ignores the emitted value. requireActivity() throws if the fragment is detached.
        fragment.requireActivity().finish();
    }

    public FinishActivityConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
