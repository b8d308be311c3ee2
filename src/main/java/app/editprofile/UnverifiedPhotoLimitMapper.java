/*
 * Maps a photo list to true when at least 12 of its photos are explicitly marked unverified.
 */
package app.editprofile;

import java.util.Objects;

import com.tordatix.helium.datamodel.Photo;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class UnverifiedPhotoLimitMapper implements Function<List<Photo>, Boolean> {
    public static final UnverifiedPhotoLimitMapper instance = new UnverifiedPhotoLimitMapper();
    /**
     * Both names refer to the same single instance.
     */
    public static final UnverifiedPhotoLimitMapper INSTANCE = instance;

    @Override
    public final Boolean apply(List<Photo> _photos) {
        Intrinsics.checkNotNullParameter(_photos, "_photos");

        Collection<Photo> unverifiedPhotos = new ArrayList<>();
        Iterator<Photo> it = _photos.iterator();
        while (it.hasNext()) {
            Photo photo = it.next();
            // Only a verified value equal to false counts; a null flag is skipped. Example: 12
            // false gives true, while 11 false plus 3 null gives false.
            if (Objects.equals(photo.getVerified(), false))
                unverifiedPhotos.add(photo);
        }
        return unverifiedPhotos.size() >= 12;
    }
}
