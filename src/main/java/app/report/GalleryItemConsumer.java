package app.report;

import android.util.Log;

import com.tordatix.helium.datamodel.ReportComplaint;

public final class GalleryItemConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        m.f_2 pair = (m.f_2) o;
        // Expects the pair that PhotoComplaintMapper produces. A raw Photo in this slot throws
        // ClassCastException.
        ReportComplaint.Photo which = (ReportComplaint.Photo) pair.f;
        boolean isChecked = (Boolean) pair.g;
        Log.d(fragment.logTag, "onClickReportGalleryItemSub() -> which = " + which);
        Log.d(fragment.logTag, "onClickReportGalleryItemSub() -> isChecked = " + isChecked);
        // false is passed on as well, so the photo complaint follows the checkbox both ways.
        fragment.getViewModel().inputs.setComplaint(which, isChecked);
    }

    public GalleryItemConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
