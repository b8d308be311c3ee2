package app.dating.data.task;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the conversation row in place via updateConversation and fails when no row was updated;
 * the update runs on every subscribe, not at construction.
 */
public final class PeopleRecordCheck implements CompletableOnSubscribe {
    public final PeopleDao owner;
    public final String id;
    public final int kind;

    public PeopleRecordCheck(PeopleDao peopleDao, String userId, int kindValue) {
        this.owner = peopleDao;
        this.id = userId;
        this.kind = kindValue;
    }

    // Completes when the count is positive, otherwise signals an error.
    @Override
    public final void subscribe(CompletableEmitter emitter) {
        PeopleDao peopleDao = owner;
        String userId = id;
        int kindValue = kind;
        Objects.requireNonNull(peopleDao, "this$0");
        Objects.requireNonNull(userId, "$id");
        Objects.requireNonNull(emitter, "emitter");
        // A count of zero or below takes the failure path.
        if (peopleDao.updateConversation(userId, kindValue) > 0) {
            emitter.onComplete();
            // Without this return the emitter would get both outcomes.
            return;
        }
        emitter.onError(new Throwable("No existing record..."));
    }
}
