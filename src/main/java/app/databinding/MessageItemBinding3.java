/*
 * Data-binding class for a chat group container item. It maps an avatar image, avatar text, a
 * date-time text and a ViewStub from the layout, hands them to EmojiBaseBinding, and tracks one
 * dirty flag. The constructor maps the views once, tags the root with this binding and schedules a
 * first rebind. executeBindings clears the flag and then flushes any binding inflated inside the
 * stub.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public class MessageItemBinding3 extends EmojiBaseBinding {
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
     * executeBindings. invalidateAll later sets it to 1 and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        // Maps each child id to its slot in the array that mapBindings returns. Slot 0 is left for
        // the root, so the four ids fill slots 1 to 4.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.imgAvatar, 1);
        sparseIntArray.put(R.id.tvAvatar, 2);
        sparseIntArray.put(R.id.viewStub, 3);
        sparseIntArray.put(R.id.actvDateTime, 4);
    }

    public MessageItemBinding3(DataBindingComponent component, View view) {
        // Asks for 5 slots: the root plus the four ids listed in viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private MessageItemBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1], (EmojiTextView) bindings[2], new ViewStubProxy((ViewStub) bindings[3]));
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the layout once mapping has used it.
        this.rootLayout.setTag(null);
        // Lets the layout inflated later from the stub know which binding owns it.
        this.stub.setContainingBinding(this);

        // Tags the view with this binding so that DataBindingUtil lookups on the same view return
        // this instance instead of mapping again.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public final static SparseIntArray viewIds;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // The stub's binding stays null until the stub is inflated, so before then this step does
        // nothing.
        ViewDataBinding viewDataBinding = this.stub.getBinding();
        if (viewDataBinding != null) {
            viewDataBinding.executePendingBindings();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change needs a rebind.
        return false;
    }

    /**
     * Binds an inflated item_chat_group_container through DataBindingUtil's mapper, which checks the root's
     * layout/item_chat_group_container_0 tag.
     */
    public static MessageItemBinding3 bind(View view) {
        return (MessageItemBinding3) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chat_group_container);
    }

    public static MessageItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_chat_group_container, parent, attachToParent);
    }
}
