/*
 * Fills the FAQ detail view when a Faq is emitted. The subject goes into the subject text view.
 * The HTML content is parsed into styled text, with inline images resolved through
 * Base64ImageGetter.
 */
package app.settings;

import android.text.Html;

import com.tordatix.helium.datamodel.Faq;

import com.tordatix.helium.databinding.FragmentFaqDetailBinding;

import io.reactivex.functions.Consumer;
import app.databinding.ItemStatusBinding;
import kotlin.jvm.internal.Intrinsics;


public final class FaqContentConsumer implements Consumer {
    public final HelpCenterFragment.FaqDetailFragment owner;

    @Override
    public final void accept(Object o) {
        HelpCenterFragment.FaqDetailFragment this$0 = this.owner;
        Faq it = (Faq)o;
        FragmentFaqDetailBinding itemStatusBinding = this$0.faqFragmentBinding;
        // faqFragmentBinding must be set before any Faq arrives. Otherwise this throws
        // UninitializedPropertyAccessException rather than a NullPointerException.
        if (itemStatusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("faqFragmentBinding");
            throw null;
        }
        itemStatusBinding.tvSubject.setText((CharSequence)it.getSubject());
        FragmentFaqDetailBinding itemStatusBinding2 = this$0.faqFragmentBinding;
        if (itemStatusBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("faqFragmentBinding");
            throw null;
        }
        // With a null tag handler, unknown HTML tags are ignored rather than custom-rendered.
        itemStatusBinding2.tvContent.setText(Html.fromHtml(it.getContent(), (Html.ImageGetter)new Base64ImageGetter(this$0), null));
    }

    public FaqContentConsumer(HelpCenterFragment.FaqDetailFragment faqDetailFragment) {
        this.owner = faqDetailFragment;
    }
}
