package app.dating.data.task;

import kotlin.jvm.internal.Intrinsics;

/**
 * Existence check backed by countNewHi; the query runs on every call to a, not at construction.
 */
public final class UserRecordCheck implements j.a.d_2 {
    public final PeopleDao owner;
    public final String id;
    public final int kind;

    public UserRecordCheck(PeopleDao peopleDao, String userId, int kindValue) {
        this.owner = peopleDao;
        this.id = userId;
        this.kind = kindValue;
    }

    // Completes when the count is positive, otherwise signals an error.
    @Override
    public final void a(j.a.b_2 emitter) {
        PeopleDao peopleDao = owner;
        String userId = id;
        int kindValue = kind;
        Intrinsics.e(peopleDao, "this$0");
        Intrinsics.e(userId, "$id");
        Intrinsics.e(emitter, "emitter");
        // A count of zero or below takes the failure path.
        if (peopleDao.countNewHi(userId, kindValue) > 0) {
            ((j.a.c0.e.a.a.a_2) emitter).a();
            // Without this return the emitter would get both outcomes.
            return;
        }
        ((j.a.c0.e.a.a.a_2) emitter).b(new Throwable("No existing record..."));
    }
}
