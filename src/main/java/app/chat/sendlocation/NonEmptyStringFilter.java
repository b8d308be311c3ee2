/*
 * Rx predicate that passes only strings with at least one character. Whitespace-only text such as
 * " " passes, and a null item throws NullPointerException.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Predicate;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;



public final class NonEmptyStringFilter implements Predicate {
  public static final NonEmptyStringFilter INSTANCE = new NonEmptyStringFilter();

  public NonEmptyStringFilter() {
  }

  @Override
  public final boolean test(Object it) {
    String text = (String) it;
    return text.length() > 0;
  }
}
