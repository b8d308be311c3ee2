package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class IncludePhotoLikeBinding extends IncludePhotoBaseBinding {

    @NonNull
    public static final ViewDataBinding.c INCLUDES = new ViewDataBinding.c(2);

    static {
        // Puts the include_photo_like layout at slot 1, which is the slot the constructor casts to
        // PhotoItemBaseBinding.
        INCLUDES.a(
                0,
                new String[] {"include_photo_like"},
                new int[] {1},
                new int[] {R.layout.include_photo_like});
    }

    @NonNull public final ConstraintLayout root;

    public IncludePhotoLikeBinding(@NonNull f.l.d_2 bindingComponent, @NonNull View root) {
        // No VIEWS map is passed. The 2 covers the root at slot 0 and the include at slot 1.
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 2, INCLUDES, null));
    }

    private IncludePhotoLikeBinding(f.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (PhotoItemBaseBinding) bindings[1]
        );
        if (this.included != null) {
            this.included.r = this;
        }
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        // Bind this class to the root view
        root.setTag(R.id.dataBinding, this);
        i();
    }

    /**
     * Starts this binding at 0x2 and resets the included binding too. g() below is true if either
     * one has pending work.
     */
    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.included.i();
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.included.g()) {
            return true;
        }
        return false;
    }

    @Override
    public void c() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        this.included.d();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
