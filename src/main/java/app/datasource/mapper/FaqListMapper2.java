package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOFaq;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a list of DTOFaq using transform() on each item.
 **/
public final class FaqListMapper2 implements Function {

  public static final FaqListMapper2 INSTANCE = new FaqListMapper2();

  @Override
  public final Object apply(Object o) {
    Iterable list = (List) o;
    ArrayList destination = new ArrayList<>(list instanceof Collection ? ((Collection<?>) list).size() : 10);

    // Each element must be a DTOFaq, because another type throws ClassCastException mid-loop and
    // no partial list is returned.
    for (DTOFaq faq : (Iterable<DTOFaq>) list) {
      destination.add(faq.transform());
    }

    return destination;
  }
}
