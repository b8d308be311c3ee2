/*
 * Predicate that passes only the quarter-turn counts 0 to 3. Null and any other number are
 * filtered out, because contains compares with equals.
 */
package app.imagepreview;

import io.reactivex.functions.Predicate;

import java.util.Arrays;

public final class ValidRotationFilter implements Predicate<Integer> {
    public static final ValidRotationFilter INSTANCE = new ValidRotationFilter();

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Integer num) {
        Integer[] numArr = {0, 1, 2, 3};
        return Arrays.asList(numArr).contains(num);
    }
}
