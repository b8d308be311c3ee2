package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOCallResponse;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOCallResponse using its transform().
 **/
public final class CallResponseMapper2 implements Function {

  public static final CallResponseMapper2 INSTANCE = new CallResponseMapper2();

  @Override public final Object apply(Object o) {
    // A null response passes the cast and then throws NullPointerException on transform().
    DTOCallResponse it = (DTOCallResponse) o;
    return it.transform();
  }
}
