/*
 * Opens the detail page for one FAQ on each event. It keeps the help center fragment and the Faq
 * captured at construction and builds a FaqDetailFragment for that Faq. It then swaps that
 * fragment into the main layout through the parent fragment manager.
 */
package app.settings;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;
import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Faq;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class FaqOpenConsumer implements Consumer {
    public final HelpCenterFragment owner;
    public final Faq faq;

    @Override
    public final void accept(Object o) {
        HelpCenterFragment this$0 = this.owner;
        Faq faq = this.faq;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(faq, "$faq");
        FragmentManager parentFragmentManager = this$0.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        FragmentTransaction transaction = parentFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        Intrinsics.checkNotNullParameter(faq, "faq");
        HelpCenterFragment.FaqDetailFragment faqDetailFragment = new HelpCenterFragment.FaqDetailFragment(faq);
        // replace removes whatever fragment currently occupies layoutMain and shows the detail
        // fragment in its place.
        transaction.replace(R.id.layoutMain, faqDetailFragment, null);
        // Recording the transaction on the back stack lets back navigation, or
        // PopBackStackConsumer, restore the previous page.
        transaction.addToBackStack(HelpCenterFragment.FaqDetailFragment.class.getSimpleName());
        // commit is asynchronous, so the swap runs with the manager's pending transactions. It
        // throws IllegalStateException if the state has already been saved.
        transaction.commit();
    }

    public FaqOpenConsumer(HelpCenterFragment helpCenterFragment, Faq faq) {
        this.owner = helpCenterFragment;
        this.faq = faq;
    }
}
