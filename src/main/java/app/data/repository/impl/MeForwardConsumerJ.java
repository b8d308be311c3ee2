package app.data.repository.impl;

import com.tordatix.helium.datamodel.Me;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

public final class MeForwardConsumerJ implements Consumer<Me> {
    public final MeRepositoryImpl meRepository;

    public MeForwardConsumerJ(MeRepositoryImpl meRepositoryImpl) {
        this.meRepository = meRepositoryImpl;
    }

    /**
     * Saves each received Me to meStore and does nothing else. The Me itself is not null-checked
     * here.
     */
    @Override
    public void accept(Me me) {
        MeRepositoryImpl meRepositoryImpl = this.meRepository;
        Intrinsics.e(meRepositoryImpl, "this$0");
        meRepositoryImpl.meStore.saveMe(me);
    }
}
