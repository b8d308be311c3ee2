package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class GalleryAddPhotoBinding extends TextPanelBaseBinding {
    public static final SparseIntArray viewIds;

    static {
        // Slots 1 to 3 hold the child views, and slot 0 holds the root, which makes the 4 slots
        // passed below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivGallery, 1);
        viewIds.put(R.id.tv_add_photo, 2);
        viewIds.put(R.id.divider, 3);
    }

    public long dirtyFlags;
    public GalleryAddPhotoBinding(f.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 4, null, viewIds));
    }
    private GalleryAddPhotoBinding(f.l.d_2 bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes the inherited rootLayout. That is why rootLayout is used on
        // the next line without a field of its own in this class.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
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
