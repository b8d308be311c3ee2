/*
 * Maps each conversation entry of a people-fetch response through transform() into a fresh
 * ArrayList, in the same order. An entry of another type fails with ClassCastException in the
 * loop.
 */
package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOFetchPeopleResponse;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPeople;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

public final class ConversationListMapper3 implements Function {

  public static final ConversationListMapper3 INSTANCE = new ConversationListMapper3();

  @Override public final Object apply(Object o) {
    DTOFetchPeopleResponse results = (DTOFetchPeopleResponse) o;
    Iterable data = results.getData();
    // Sized from the Collection's count, or 10 for a plain Iterable.
    ArrayList destination = new ArrayList<>(data instanceof Collection ? ((Collection<?>) data).size() : 10);

    for (DTOPeople.Conversation it : (Iterable<DTOPeople.Conversation>) data) {
      destination.add(it.transform());
    }

    return destination;
  }
}
