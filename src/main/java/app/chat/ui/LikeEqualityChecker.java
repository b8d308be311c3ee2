package app.chat.ui;

import java.util.Objects;

import app.event.model.PhotoLikeMessageEvent;

import io.reactivex.functions.BiPredicate;

/**
 * Two like events match only when both photoId and peopleId are equal.
 */
public final class LikeEqualityChecker implements BiPredicate<PhotoLikeMessageEvent, PhotoLikeMessageEvent> {
    public static final LikeEqualityChecker INSTANCE = new LikeEqualityChecker();

    @Override
    public final boolean test(PhotoLikeMessageEvent photoLikeMessageEvent, PhotoLikeMessageEvent photoLikeMessageEvent2) {
        // Null ids compare equal to null, so two events with both ids null match.
        if (Objects.equals(photoLikeMessageEvent.getPhotoId(), photoLikeMessageEvent2.getPhotoId()) && Objects.equals(photoLikeMessageEvent.getPeopleId(), photoLikeMessageEvent2.getPeopleId())) {
            return true;
        }
        return false;
    }
}
