package app.home.nearby;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import j.a.b0.e_2;

public final class HiPeopleRemoveErrorConsumer implements e_2 {
    public final HiPeopleFragment fragment;

    public HiPeopleRemoveErrorConsumer(HiPeopleFragment hiPeopleFragment) {
        this.fragment = hiPeopleFragment;
    }

    @Override
    public final void d(Object obj) {
        HiPeopleFragment hiPeopleFragment = this.fragment;
        Throwable error = (Throwable) obj;
        m.u.f_2<Object>[] propertyDelegates = HiPeopleFragment.propertyDelegates;
        Log.e(hiPeopleFragment.simpleName, "takeErrorRemoveHiPeople()", error);
        Toast.makeText(hiPeopleFragment.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
    }
}
