/*
 * Acts as an RxJava Action that pushes the given users into the UserDao's update subject, one by
 * one in array order, each time run() is called.
 */
package app.dating.data.task;

import com.tordatix.helium.datasource.local.room.dto.DTOUser;

import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class UserInsertAction implements Action {
    public final DTOUser[] users;
    public final UserDao owner;

    public UserInsertAction(DTOUser[] users, UserDao userDao) {
        this.users = users;
        this.owner = userDao;
    }

    @Override
    public final void run() {
        DTOUser[] dtoUsers = users;
        UserDao userDao = owner;
        Objects.requireNonNull(dtoUsers, "$users");
        Objects.requireNonNull(userDao, "this$0");
        // A PublishSubject delivers only to observers subscribed at this moment; an empty array
        // emits nothing.
        PublishSubject<DTOUser> updates = userDao.getUserUpdates();
        for (DTOUser user : dtoUsers) {
            updates.onNext(user);
        }
    }
}
