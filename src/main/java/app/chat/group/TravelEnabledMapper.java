/*
 * Maps a Me value to a Boolean that is true only when getTravel() equals Boolean.TRUE; a null or
 * false travel value maps to false.
 */
package app.chat.group;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class TravelEnabledMapper implements Function {
    public static final TravelEnabledMapper instance = new TravelEnabledMapper();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Me it = (Me) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getTravel(), Boolean.TRUE);
    }
}
