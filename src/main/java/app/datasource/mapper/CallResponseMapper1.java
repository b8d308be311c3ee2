package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOCallResponse;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOCallResponse using its transform().
 **/
public final class CallResponseMapper1 implements Function {

  public static final CallResponseMapper1 INSTANCE = new CallResponseMapper1();

  @Override public final Object apply(Object o) {
    DTOCallResponse it = (DTOCallResponse) o;
    // Exceptions from the cast or from transform() surface as an error in the Rx stream applying
    // this function.
    return it.transform();
  }
}
