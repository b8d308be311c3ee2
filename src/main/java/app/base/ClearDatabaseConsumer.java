package app.base;

import app.api.events.InvalidAccessToken;

import com.tordatix.helium.datasource.local.room.AppDatabase;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

/**
 * On an invalid token, calls d() on the database resolved through the owner's delegate; the
 * event's fields are unused.
 */
public final class ClearDatabaseConsumer implements Consumer {
    public final BaseActivity owner;

    public ClearDatabaseConsumer(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void d(Object o) {
        BaseActivity owner = this.owner;
        InvalidAccessToken event = (InvalidAccessToken) o;
        Intrinsics.e(owner, "this$0");
        ((AppDatabase) owner.database$delegate.getValue()).d();
    }
}
