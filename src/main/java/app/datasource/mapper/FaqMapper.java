package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOFaq;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOFaq using its transform().
 **/
public final class FaqMapper implements Function {

  public static final FaqMapper INSTANCE = new FaqMapper();

  @Override public final Object apply(Object o) {
    // Input that is not a DTOFaq throws ClassCastException, and null input throws
    // NullPointerException at transform().
    DTOFaq it = (DTOFaq) o;
    return it.transform();
  }
}
