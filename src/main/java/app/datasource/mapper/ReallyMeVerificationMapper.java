/*
 * Converts a DTOReallyMeVerification to its data-layer form by calling transform() on it. The raw
 * Function signature types the result as Object.
 */
package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOReallyMeVerification;

import io.reactivex.functions.Function;

public final class ReallyMeVerificationMapper implements Function {

  public static final ReallyMeVerificationMapper INSTANCE = new ReallyMeVerificationMapper();

  @Override public final Object apply(Object o) {
    DTOReallyMeVerification it = (DTOReallyMeVerification) o;
    return it.transform();
  }
}
