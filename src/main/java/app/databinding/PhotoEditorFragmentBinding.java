/*
 * Binds the frag_image_preview photo editor layout for data binding. mapBindings fills a
 * sixteen-slot array from root tags and the ID table, bindAppBar turns the included app bar into
 * an AppBarButtonBinding, and the resulting views go to the photo editor base. The root constraint
 * layout and a coordinator layout are kept here. Static bind and inflate entry points go through
 * DataBindingUtil, and a single dirty flag tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.tordatix.helium.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class PhotoEditorFragmentBinding extends PhotoEditorBaseBinding {

    public static final SparseIntArray viewIdMap;

    // views
    public final ConstraintLayout rootLayout;

    public final CoordinatorLayout coordinatorLayout;

    public long dirtyFlags;

    static {
        // The table maps IDs to slots 2 to 15; slots 0 and 1 are not listed here and come from the
        // views' binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.include_title, 2);
        viewIdMap.put(R.id.scrollview, 3);
        viewIdMap.put(R.id.previewImage, 4);
        viewIdMap.put(R.id.btnRotate, 5);
        viewIdMap.put(R.id.ll_seekbar, 6);
        viewIdMap.put(R.id.editorSeekBar, 7);
        viewIdMap.put(R.id.btn_reset, 8);
        viewIdMap.put(R.id.layoutOptions, 9);
        viewIdMap.put(R.id.filtersList, 10);
        viewIdMap.put(R.id.editorsList, 11);
        viewIdMap.put(R.id.separator, 12);
        viewIdMap.put(R.id.layoutButtons, 13);
        viewIdMap.put(R.id.tabItemEdit, 14);
        viewIdMap.put(R.id.tabItemFilter, 15);
    }

    // Binds the included app bar layout; null when it is absent
    public static AppBarButtonBinding bindAppBar(Object rootView) {
        // A missing include gives the base a null app bar binding instead of an exception.
        if (rootView == null) {
            return null;
        }
        View view = (View) rootView;
        // The included root must itself be an AppBarLayout, or the cast throws.
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // id tracks the lookup in progress, so the error below names the first view that was not
        // found.
        int id = R.id.ivBackArrow;
        ImageButton ivBackArrow = (ImageButton) view.findViewById(R.id.ivBackArrow);
        // The back arrow, toolbar and upload button are required in that order; for example, with
        // no toolbar the upload button is never searched and the message names profileToolBar.
        if (ivBackArrow != null) {
            id = R.id.profileToolBar;
            Toolbar profileToolBar = (Toolbar) view.findViewById(R.id.profileToolBar);
            if (profileToolBar != null) {
                id = R.id.tvUpload;
                AppCompatButton tvUpload = (AppCompatButton) view.findViewById(R.id.tvUpload);
                if (tvUpload != null) {
                    // The same view is passed as both the root and the app bar layout.
                    return new AppBarButtonBinding((AppBarLayout) view, appBarLayout, ivBackArrow, profileToolBar, tvUpload);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public PhotoEditorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indexes 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private PhotoEditorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 8, 5, 7, 10, 11,
        // then the app bar from slot 2, then 13, 9, 6, 4, 3, 12, 14 and 15.
        super(bindingComponent, root, 0, ((AppCompatButton) bindings[8])
            , ((ImageButton) bindings[5])
            , ((AppCompatSeekBar) bindings[7])
            , ((RecyclerView) bindings[10])
            , ((RecyclerView) bindings[11])
            , bindAppBar(bindings[2])
            , ((TabLayout) bindings[13])
            , ((FrameLayout) bindings[9])
            , ((LinearLayout) bindings[6])
            , ((GPUImageView) bindings[4])
            , ((NestedScrollView) bindings[3])
            , ((View) bindings[12])
            , ((TabItem) bindings[14])
            , ((TabItem) bindings[15])
        );
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Slot 1 is filled only from a binding tag, so the layout must tag this coordinator, or
        // the setTag call below throws NullPointerException.
        coordinatorLayout = (CoordinatorLayout) bindings[1];
        coordinatorLayout.setTag(null);
        // Lets the binding be recovered from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, because no expression updates a view.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Binds an inflated frag_image_preview through DataBindingUtil's mapper, which checks the root's
     * layout/frag_image_preview_0 tag.
     */
    public static PhotoEditorFragmentBinding bind(View view) {
        // The cast throws ClassCastException if the mapper returns another binding class for this
        // layout.
        return (PhotoEditorFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frag_image_preview);
    }

    public static PhotoEditorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to parent; the binding type is
        // inferred from the generic return.
        return DataBindingUtil.inflate(inflater, R.layout.frag_image_preview, parent, attachToParent);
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
}
