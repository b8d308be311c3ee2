package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class DateTimeBinding extends DateTimeBaseBinding {

    @Nullable
    private static final ViewDataBinding.c INCLUDES = null;
    @NonNull
    public static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.actvDateTime, 1);
        VIEWS.put(R.id.viewStub, 2);
    }

    @NonNull
    public final ConstraintLayout root;

    public DateTimeBinding(@NonNull f.l.d_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    private DateTimeBinding(f.l.d_2 bindingComponent, View root, Object[] bindings) {
        // The ViewStub at slot 2 is wrapped in a new f.l.h_2 before it reaches the superclass.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , new f.l.h_2((ViewStub) bindings[2]));
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // stub is only set once super(...) returns, so this assignment must come after it.
        this.stub.e = this;

        // Bind this class to the root view
        root.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags also passes on to the stub's binding, but only when stub.b is
        // non-null.
        ViewDataBinding stubBinding = this.stub.b;
        if (stubBinding != null) {
            stubBinding.d();
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
