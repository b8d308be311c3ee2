/*
 * Shared RxJava predicate that lets through only strings longer than zero characters; a null
 * string would throw.
 */
package app.chat.ui;

import io.reactivex.functions.Predicate;

public final class NonEmptyStringPredicate implements Predicate<String> {

    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override
    public final boolean test(String text) {
        return text.length() > 0;
    }
}
