package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTORegistrationResponse;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTORegistrationResponse using its transform().
 **/
public final class RegistrationResponseMapper implements Function {

  /**
   * Holds no fields, so one shared instance serves every call and may be reused across streams.
   */
  public static final RegistrationResponseMapper INSTANCE = new RegistrationResponseMapper();

  @Override public final Object apply(Object o) {
    DTORegistrationResponse it = (DTORegistrationResponse) o;
    return it.transform();
  }
}
