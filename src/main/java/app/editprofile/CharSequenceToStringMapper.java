/*
 * Converts each emitted character sequence into a String so later edits to the source text do not
 * change values already passed downstream; one stateless instance is shared.
 */
package app.editprofile;

import io.reactivex.functions.Function;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CharSequenceToStringMapper implements Function<CharSequence, String> {
    public static final CharSequenceToStringMapper instance = new CharSequenceToStringMapper();

    @Override
    public final String apply(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "it");
        return charSequence.toString();
    }
}
