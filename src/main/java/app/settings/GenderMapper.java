/*
 * Converts a user's profile to a Gender constant by name, with a null gender string defaulting to
 * "m". An empty or unrecognized name makes Gender.valueOf throw IllegalArgumentException.
 */
package app.settings;

import java.util.Objects;
import com.tordatix.helium.datamodel.Me;

import app.register.Gender;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;


public final class GenderMapper implements Function {
    public static final GenderMapper INSTANCE = new GenderMapper();

    @Override
    public final Object apply(Object o) {
        Me it = (Me)o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        String gender = it.getGender();
        if (gender == null) {
            gender = "m";
        }
        return Gender.valueOf(gender);
    }
}
