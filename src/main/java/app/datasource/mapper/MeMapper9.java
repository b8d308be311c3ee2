package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOMe using its transform().
 **/
public final class MeMapper9 implements Function {

  public static final MeMapper9 INSTANCE = new MeMapper9();

  @Override public final Object apply(Object o) {
    // A value that is not a DTOMe throws ClassCastException before any conversion.
    DTOMe it = (DTOMe) o;
    return it.transform();
  }
}
