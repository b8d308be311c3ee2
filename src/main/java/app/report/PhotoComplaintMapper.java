package app.report;

import com.tordatix.helium.datamodel.Photo;
import com.tordatix.helium.datamodel.ReportComplaint;

public final class PhotoComplaintMapper implements j.a.b0.h_2 {
    public static final PhotoComplaintMapper INSTANCE = new PhotoComplaintMapper();

    @Override
    public final Object apply(Object o) {
        m.f_2 pair = (m.f_2) o;
        Photo photo = (Photo) pair.f;
        boolean isChecked = (Boolean) pair.g;
        // Replaces the Photo with a ReportComplaint.Photo built from getPhoto(). The checked flag
        // passes through unchanged.
        return new m.f_2<>(new ReportComplaint.Photo(photo.getPhoto()), isChecked);
    }
}
