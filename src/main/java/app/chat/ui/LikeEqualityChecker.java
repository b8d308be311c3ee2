package app.chat.ui;

import app.event.model.PhotoLikeMessageEvent;

import j.a.b0.BiPredicate;

/**
 * Two like events match only when both photoId and peopleId are equal.
 */
public final class LikeEqualityChecker implements BiPredicate {
    public static final LikeEqualityChecker INSTANCE = new LikeEqualityChecker();

    @Override
    public final boolean test(Object obj, Object obj2) {
        PhotoLikeMessageEvent photoLikeMessageEvent = (PhotoLikeMessageEvent) obj;
        PhotoLikeMessageEvent photoLikeMessageEvent2 = (PhotoLikeMessageEvent) obj2;
        ChatFragment.Companion companion = ChatFragment.Companion;
        m.r.c.Intrinsics.e(photoLikeMessageEvent, "like1");
        m.r.c.Intrinsics.e(photoLikeMessageEvent2, "like2");
        // Null ids compare equal to null, so two events with both ids null match.
        if (m.r.c.Intrinsics.areEqual(photoLikeMessageEvent.photoId, photoLikeMessageEvent2.photoId) && m.r.c.Intrinsics.areEqual(photoLikeMessageEvent.peopleId, photoLikeMessageEvent2.peopleId)) {
            return true;
        }
        return false;
    }
}
