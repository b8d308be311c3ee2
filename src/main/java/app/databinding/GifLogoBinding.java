package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class GifLogoBinding extends GifLogoBaseBinding {
    public static final SparseIntArray idsMap;
    static {
        // Slots 1 and 2 are iv_gify and imgLogo. With the root at slot 0, that makes the 3 slots
        // passed below.
        idsMap = new SparseIntArray();
        idsMap.put(R.id.iv_gify, 1);
        idsMap.put(R.id.imgLogo, 2);
    }
    public long dirtyFlags;
    public GifLogoBinding(f.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 3, null, idsMap));
    }
    private GifLogoBinding(f.l.d_2 bindingComponent, View root, Object[] bindings) {
        // Slot 2 (imgLogo) goes to the imgLogo parameter and slot 1 (iv_gify) to ivGify. They end
        // up as iconLeft and iconRight respectively.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]);
        dirtyFlags = -1L;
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
