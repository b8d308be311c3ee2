package app.home.nearby;

import com.tordatix.helium.datamodel.Me;

import j.a.b0.Function;
import m.r.c.Intrinsics;

/**
 * True only when getTravel() is Boolean true; null or false both give false.
 */
public final class TravelFilter implements Function {

    public static final TravelFilter INSTANCE = new TravelFilter();

    @Override
    public final Object apply(Object t) {
        Me it = (Me) t;
        Intrinsics.e(it, "it");
        return Intrinsics.areEqual(it.getTravel(), true);
    }
}
