/*
 * A BiPredicate that treats two PhotoLikeMessageEvents as equal when both the photo id and the
 * people id match. Two null ids count as equal. RxJava's distinctUntilChanged takes such a
 * predicate to drop repeated events.
 */
package app.chat.ui;

import java.util.Objects;

import app.event.model.PhotoLikeMessageEvent;

import io.reactivex.functions.BiPredicate;

public final class LikeEqualityChecker implements BiPredicate {
    public static final LikeEqualityChecker INSTANCE = new LikeEqualityChecker();

    @Override
    public final boolean test(Object obj, Object obj2) {
        PhotoLikeMessageEvent photoLikeMessageEvent = (PhotoLikeMessageEvent) obj;
        PhotoLikeMessageEvent photoLikeMessageEvent2 = (PhotoLikeMessageEvent) obj2;
        ChatFragment.Companion companion = ChatFragment.Companion;
        if (Objects.equals(photoLikeMessageEvent.getPhotoId(), photoLikeMessageEvent2.getPhotoId()) && Objects.equals(photoLikeMessageEvent.getPeopleId(), photoLikeMessageEvent2.getPeopleId())) {
            return true;
        }
        return false;
    }
}
