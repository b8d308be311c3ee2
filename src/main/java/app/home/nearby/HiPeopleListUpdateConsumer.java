package app.home.nearby;

import java.util.List;

import j.a.b0.e_2;

public final class HiPeopleListUpdateConsumer implements e_2 {
    public final HiPeopleViewModel outer;

    public HiPeopleListUpdateConsumer(HiPeopleViewModel viewModel) {
        this.outer = viewModel;
    }

    @Override
    public final void d(Object obj) {
        HiPeopleViewModel viewModel = this.outer;
        List list = (List) obj;
        m.r.c.k_2.e(viewModel, "this$0");
        viewModel.hiPeopleList.d(list);
        if (list.isEmpty()) {
            viewModel.noOneSaysHiAtTheMoment.d(new Object());
        }
    }
}
