/*
 * Maps a LocalSetting to a Boolean that is true only when its blur type is ALWAYS, for use as an
 * RxJava mapping step.
 */
package app.settings;

import java.util.Objects;
import com.tordatix.helium.datamodel.BlurType;
import com.tordatix.helium.datamodel.LocalSetting;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;


public final class AlwaysBlurPredicate implements Function {
    /**
     * This stateless shared instance can serve every stream.
     */
    public static final AlwaysBlurPredicate INSTANCE = new AlwaysBlurPredicate();

    @Override
    public final Object apply(Object o) {
        LocalSetting it = (LocalSetting)o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getBlurType() == BlurType.ALWAYS;
    }
}
