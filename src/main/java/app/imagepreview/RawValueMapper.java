/*
 * Keeps the second element of a pair as the per-filter value map and drops the first. The cast is
 * unchecked, so a wrong element type fails only later, when an entry is read.
 */
package app.imagepreview;

import java.util.Map;

import io.reactivex.functions.Function;

import kotlin.Pair;

public final class RawValueMapper implements Function<Pair<?, ?>, Map<ImagePreviewViewModel.EditFilter, Integer>> {
    public static final RawValueMapper INSTANCE = new RawValueMapper();

    @Override // io.reactivex.functions.Function
    public final Map<ImagePreviewViewModel.EditFilter, Integer> apply(Pair<?, ?> pair) {
        return (Map<ImagePreviewViewModel.EditFilter, Integer>) pair.getSecond();
    }
}
