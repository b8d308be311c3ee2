package app.dating.data.task;

import com.tordatix.helium.datasource.local.room.dto.DTOUser;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes each user into userUpdates in array order; duplicates are pushed twice, and an empty
 * array pushes nothing.
 */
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
        Intrinsics.e(dtoUsers, "$users");
        Intrinsics.e(userDao, "this$0");
        j.a.h0.b_2<DTOUser> updates = userDao.userUpdates;
        for (DTOUser user : dtoUsers) {
            updates.d(user);
        }
    }
}
