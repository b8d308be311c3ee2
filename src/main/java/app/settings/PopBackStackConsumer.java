/*
 * Leaves the FAQ detail page on each event by popping the top entry of its parent fragment
 * manager's back stack. That is the entry FaqOpenConsumer records when it opens the page.
 * popBackStack runs asynchronously.
 */
package app.settings;

import java.util.Objects;
import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class PopBackStackConsumer implements Consumer {
    public final HelpCenterFragment.FaqDetailFragment owner;

    @Override
    public final void accept(Object o) {
        Fragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        this$0.getParentFragmentManager().popBackStack();
    }

    public PopBackStackConsumer(HelpCenterFragment.FaqDetailFragment faqDetailFragment) {
        this.owner = faqDetailFragment;
    }
}
