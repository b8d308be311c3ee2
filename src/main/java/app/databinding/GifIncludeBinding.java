package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class GifIncludeBinding extends IncludeParentBinding {
    public static final ViewDataBinding.c includeIds = new ViewDataBinding.c(2);
    static {
        // Slot 0 (the root) registers one include of include_item_gify at index 1. The constructor
        // reads it back as bindings[1].
        includeIds.a(0, new String[]{"include_item_gify"}, new int[] {1 }, new int[]{ R.layout.include_item_gify });
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags;
    public GifIncludeBinding(f.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 2, includeIds, null));
    }
    private GifIncludeBinding(f.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (GifLogoBaseBinding) bindings[1]);
        dirtyFlags = -1L;
        // The include's r field is assigned before i() runs, and i() then forwards to the include.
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
            // Set to 2 here, compared with 1 in the bindings without an include. g() reports true
            // while this value or the include's g() is non-zero.
            dirtyFlags = 2L;
        }
        includeBinding.i();
        n();
    }
}
