/*
 * Turns the conversation entries of a people-fetch response into a new list by calling transform()
 * on each one, keeping their order. The shared INSTANCE holds no state.
 */
package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOFetchPeopleResponse;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPeople;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

public final class ConversationListMapper2 implements Function {

  public static final ConversationListMapper2 INSTANCE = new ConversationListMapper2();

  @Override public final Object apply(Object o) {
    DTOFetchPeopleResponse results = (DTOFetchPeopleResponse) o;
    Iterable data = results.getData();

    // Capacity is the entry count when data is a Collection, otherwise 10; it only sizes the
    // backing array and does not change the result.
    ArrayList destination = new ArrayList<>(data instanceof Collection ? ((Collection<?>) data).size() : 10);

    for (DTOPeople.Conversation it : (Iterable<DTOPeople.Conversation>) data) {
      destination.add(it.transform());
    }

    return destination;
  }
}
