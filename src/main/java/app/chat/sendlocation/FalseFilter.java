/*
 * Rx predicate that passes only false Boolean values. The item is cast and unboxed, so a null or
 * non-Boolean item throws.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Predicate;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;



public final class FalseFilter implements Predicate {
  public static final FalseFilter INSTANCE = new FalseFilter();

  public FalseFilter() {
  }

  @Override
  public final boolean test(Object it) {
    Boolean bool = (Boolean) it;
    return !bool.booleanValue();
  }
}
