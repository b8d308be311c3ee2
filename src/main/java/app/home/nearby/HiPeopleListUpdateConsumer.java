/*
 * Feeds each fetched hi people list to the view model's hiPeopleList subject.
 */
package app.home.nearby;

import java.util.Objects;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class HiPeopleListUpdateConsumer implements Consumer {
    public final HiPeopleViewModel outer;

    public HiPeopleListUpdateConsumer(HiPeopleViewModel viewModel) {
        this.outer = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        HiPeopleViewModel viewModel = this.outer;
        List list = (List) obj;
        Objects.requireNonNull(viewModel, "this$0");
        viewModel.hiPeopleList.onNext(list);
        // An empty list is still emitted first; the extra emission on noOneSaysHiAtTheMoment only
        // marks that case and carries no data.
        if (list.isEmpty()) {
            viewModel.noOneSaysHiAtTheMoment.onNext(new Object());
        }
    }
}
