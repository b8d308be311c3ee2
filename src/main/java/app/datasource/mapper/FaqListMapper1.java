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
public final class FaqListMapper1 implements Function {

  public static final FaqListMapper1 INSTANCE = new FaqListMapper1();

  @Override public final Object apply(Object o) {
    Iterable list = (List) o;
    ArrayList destination = new ArrayList<>(list instanceof Collection ? ((Collection<?>) list).size() : 10);

    // Output keeps input order with one entry per DTOFaq, and a null element throws
    // NullPointerException at transform().
    for (DTOFaq faq : (Iterable<DTOFaq>) list) {
      destination.add(faq.transform());
    }

    return destination;
  }
}
