/*
 * Receives (photo complaint, checked) pairs from the gallery, logs both values and records each
 * photo's selection in the report view model.
 */
package app.report;

import android.util.Log;

import com.tordatix.helium.datamodel.ReportComplaint;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import com.tordatix.helium.report.ReportFragment;

public final class GalleryItemConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        Pair pair = (Pair) o;
        // The pair shape matches what PhotoComplaintMapper emits: first a ReportComplaint.Photo,
        // then a Boolean. Any other shape fails these casts with ClassCastException.
        ReportComplaint.Photo which = (ReportComplaint.Photo) pair.getFirst();
        boolean isChecked = (Boolean) pair.getSecond();
        Log.d(fragment.logTag, "onClickReportGalleryItemSub() -> which = " + which);
        Log.d(fragment.logTag, "onClickReportGalleryItemSub() -> isChecked = " + isChecked);
        fragment.getViewModel().inputs.setComplaint(which, isChecked);
    }

    public GalleryItemConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
