package app.chat.ui;

import java.util.Objects;

import io.reactivex.functions.BiPredicate;
import kotlin.Pair;

/**
 * Reports prev and curr as equal only when both their first and their second values are equal. A
 * difference in either value counts as a change.
 */
public final class ChatPairComparator implements BiPredicate<Pair<?, ?>, Pair<?, ?>> {
    public static final ChatPairComparator INSTANCE = new ChatPairComparator();

    @Override
    public final boolean test(Pair<?, ?> filterState, Pair<?, ?> filterState2) {
        return Objects.equals(filterState.getFirst(), filterState2.getFirst()) && Objects.equals(filterState.getSecond(), filterState2.getSecond());
    }
}
