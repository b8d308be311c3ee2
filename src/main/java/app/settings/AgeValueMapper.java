/*
 * Extracts the age from a Me and maps a missing age to 0, so downstream integer consumers receive
 * 0 rather than null.
 */
package app.settings;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Function;

public final class AgeValueMapper implements Function {
    public static final AgeValueMapper INSTANCE = new AgeValueMapper();

    @Override
    public final Object apply(Object value) {
        Me me = (Me) value;
        Integer age = me.getAge();
        return age == null ? 0 : age.intValue();
    }
}
