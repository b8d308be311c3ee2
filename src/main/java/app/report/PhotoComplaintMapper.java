/*
 * Converts a (Photo, checked) pair into a (ReportComplaint.Photo, checked) pair by wrapping the
 * photo's getPhoto() value, so that the selection can be stored as a complaint.
 */
package app.report;

import com.tordatix.helium.datamodel.Photo;
import com.tordatix.helium.datamodel.ReportComplaint;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class PhotoComplaintMapper implements Function {
    public static final PhotoComplaintMapper INSTANCE = new PhotoComplaintMapper();

    @Override
    public final Object apply(Object o) {
        Pair pair = (Pair) o;
        Photo photo = (Photo) pair.getFirst();
        boolean isChecked = (Boolean) pair.getSecond();
        return new Pair<>(new ReportComplaint.Photo(photo.getPhoto()), isChecked);
    }
}
