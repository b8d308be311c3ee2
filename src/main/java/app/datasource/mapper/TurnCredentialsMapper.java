/*
 * Converts DTOTurnCredentials through the static transform helper in DTOTurnCredentialsKt rather
 * than a method on the DTO, so the conversion logic lives in that helper class.
 */
package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOTurnCredentials;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOTurnCredentialsKt;

import io.reactivex.functions.Function;

public final class TurnCredentialsMapper implements Function {

  public static final TurnCredentialsMapper INSTANCE = new TurnCredentialsMapper();

  @Override public final Object apply(Object o) {
    DTOTurnCredentials it = (DTOTurnCredentials) o;
    return DTOTurnCredentialsKt.transform(it);
  }
}
