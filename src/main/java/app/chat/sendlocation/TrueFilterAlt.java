/*
 * Passes only items equal to Boolean true, the same test as TrueFilter. A null item throws on
 * unboxing and a non-Boolean item throws on the cast.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Predicate;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;



public final class TrueFilterAlt implements Predicate {
  public static final TrueFilterAlt INSTANCE = new TrueFilterAlt();

  public TrueFilterAlt() {
  }

  @Override
  public final boolean test(Object it) {
    Boolean bool = (Boolean) it;
    return bool.booleanValue();
  }
}
