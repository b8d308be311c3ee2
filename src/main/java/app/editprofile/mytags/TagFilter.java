/*
 * Input filter that removes all whitespace from typed or pasted text, so a tag never holds spaces;
 * the shared INSTANCE has no state.
 */
package app.editprofile.mytags;

import android.text.InputFilter;
import android.text.Spanned;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class TagFilter implements InputFilter {

    public static final TagFilter INSTANCE = new TagFilter();

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        final CharSequence source = charSequence;
        final String text = source.toString();
        final StringBuilder builder = new StringBuilder();

        // The loop scans the whole source, not only start to end; for example "my tag" becomes
        // "mytag", and input of only spaces becomes an empty string that replaces what was typed.
        for (int index = 0, length = text.length(); index < length; ++index) {
            char current = text.charAt(index);
            if (!Character.isWhitespace(current)) {
                builder.append(current);
            }
        }

        final String filtered = builder.toString();
        Intrinsics.checkNotNullExpressionValue(filtered, "filterNotTo(StringBuilder(), predicate).toString()");
        return filtered;
    }
}
