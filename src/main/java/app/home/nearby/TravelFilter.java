/*
 * Maps a Me to true only when its travel flag is Boolean true; a null or false flag maps to false,
 * for use as an RxJava map step.
 */
package app.home.nearby;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Function;

public final class TravelFilter implements Function {

    public static final TravelFilter INSTANCE = new TravelFilter();

    @Override
    public final Object apply(Object t) {
        Me it = (Me) t;
        Objects.requireNonNull(it, "it");
        return Intrinsics.areEqual(it.getTravel(), true);
    }
}
