package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOPurchaseVerificationResponse;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOPurchaseVerificationResponse using its transform().
 **/
public final class PurchaseVerificationMapper1 implements Function {

  public static final PurchaseVerificationMapper1 INSTANCE = new PurchaseVerificationMapper1();

  @Override public final Object apply(Object o) {
    // Any other input type throws ClassCastException here, which fails the Rx stream that applies
    // this function.
    DTOPurchaseVerificationResponse it = (DTOPurchaseVerificationResponse) o;
    return it.transform();
  }
}
