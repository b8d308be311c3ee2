package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOPurchaseVerificationResponse;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOPurchaseVerificationResponse using its transform().
 **/
public final class PurchaseVerificationMapper2 implements Function {

  public static final PurchaseVerificationMapper2 INSTANCE = new PurchaseVerificationMapper2();

  @Override public final Object apply(Object o) {
    DTOPurchaseVerificationResponse it = (DTOPurchaseVerificationResponse) o;
    // A null response passes the cast and then throws NullPointerException on transform(), which
    // fails the stream.
    return it.transform();
  }
}
