package app.chat.ui;

import app.databinding.GiphyItemBinding;

import com.tordatix.helium.R;

import f.r.Observer;

import m.r.c.Intrinsics;

public final class PlusButtonVisibility implements Observer {
    public final GiphyItemBinding binding;

    public PlusButtonVisibility(GiphyItemBinding giphyItemBinding) {
        this.binding = giphyItemBinding;
    }

    @Override
    public final void onChanged(Object o) {
        GiphyItemBinding giphyItemBinding = this.binding;
        Boolean isPlusVisible = (Boolean) o;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.e(giphyItemBinding, "$binding");
        // Only Boolean.TRUE shows the container (0 is View.VISIBLE); false or null hides it with 8
        // (View.GONE) and switches back to the green plus icon.
        if (Intrinsics.a(isPlusVisible, Boolean.TRUE)) {
            giphyItemBinding.plusContainer.setVisibility(0);
            giphyItemBinding.plusLayout.plusIcon.setImageResource(2131231308);
        } else {
            giphyItemBinding.plusContainer.setVisibility(8);
            giphyItemBinding.plusLayout.plusIcon.setImageResource(R.drawable.icon_green_plus);
        }
    }
}
