package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class IncludeLayoutBinding2 extends IncludeHostBinding {
    public static final SparseIntArray includeIds;

    static {
        // Slot 1 is the view with ID include_layout. Slot 0 is the root, which gives the total of
        // 2 slots passed below.
        includeIds = new SparseIntArray();
        includeIds.put(R.id.include_layout, 1);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags;
    public IncludeLayoutBinding2(f.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 2, null, includeIds));
    }
    private IncludeLayoutBinding2(f.l.d_2 bindingComponent, View root, Object[] bindings) {
        // When the include view is absent, includeBinding stays null. Otherwise
        // BodyTextBinding.bind requires a tv_body child in it or throws.
        super(bindingComponent, root, 0, (bindings[1] != null) ? BodyTextBinding.bind((View) bindings[1]) : null);
        dirtyFlags = -1L;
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
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }
    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }
}
