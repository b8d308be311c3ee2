package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTODynamicLinkVerification;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTODynamicLinkVerification using its transform().
 **/
public final class DynamicLinkVerificationMapper implements Function {

  public static final DynamicLinkVerificationMapper INSTANCE = new DynamicLinkVerificationMapper();

  @Override public final Object apply(Object o) {
    // The cast throws ClassCastException for any other type, and null passes the cast and fails at
    // transform().
    DTODynamicLinkVerification it = (DTODynamicLinkVerification) o;
    return it.transform();
  }
}
