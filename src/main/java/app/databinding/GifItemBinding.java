package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class GifItemBinding extends SecondaryBaseBinding {
    public static final ViewDataBinding.c includeIds = new ViewDataBinding.c(2);
    static {
        // Slot 0 (the root) registers one include of layout include_item_gify at index 1. The
        // constructor reads that include back as bindings[1].
        includeIds.a(0, new String[]{"include_item_gify"}, new int[] {1 }, new int[]{ R.layout.include_item_gify });
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags;
    public GifItemBinding(f.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 2, includeIds, null));
    }
    private GifItemBinding(f.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (GifLogoBaseBinding) bindings[1]);
        // dirtyFlags starts at -1, with every bit set. The i() call at the end of the constructor
        // then replaces it with 2.
        dirtyFlags = -1L;
        if (includeBinding != null) {
            includeBinding.r = this;
        }
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        i();
    }
    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        includeBinding.d();
    }

    /**
     * Returns true while this binding's own flags are non-zero or the include's g() returns true.
     */
    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        if (includeBinding.g())
            return true;
        return false;
    }
    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        includeBinding.i();
        n();
    }
}
