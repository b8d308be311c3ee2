/*
 * Maps an emitted Gender to its constant name via name(), so the string round-trips through
 * Gender.valueOf.
 */
package app.settings;

import app.register.Gender;

import io.reactivex.functions.Function;

public final class EnumNameMapper implements Function {
    public static final EnumNameMapper INSTANCE = new EnumNameMapper();

    @Override
    public final Object apply(Object obj) {
        Gender gender = (Gender) obj;
        return gender.name();
    }
}
