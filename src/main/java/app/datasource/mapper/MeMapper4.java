package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOMe using its transform().
 **/
public final class MeMapper4 implements Function {

  public static final MeMapper4 INSTANCE = new MeMapper4();

  @Override public final Object apply(Object o) {
    // Input must be a DTOMe, and any other type throws ClassCastException before transform() runs.
    DTOMe it = (DTOMe) o;
    return it.transform();
  }
}
