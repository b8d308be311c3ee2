/*
 * Maps one Hi DTO to its transform() result, for RxJava single-value mapping through INSTANCE.
 */
package app.data.local.repository;

import com.tordatix.helium.datasource.local.room.dto.DTOPeople;

import io.reactivex.functions.Function;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class HiMapper implements Function {
    public static final HiMapper INSTANCE = new HiMapper();

    @Override
    public final Object apply(Object obj) {
        // Input of another type throws ClassCastException; null fails the check below.
        DTOPeople.Hi hi = (DTOPeople.Hi) obj;
        Objects.requireNonNull(hi, "result");
        return hi.transform();
    }
}
