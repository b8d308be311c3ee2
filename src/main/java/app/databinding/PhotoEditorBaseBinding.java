/*
 * Abstract data-binding base for the photo editor screen. Subclasses find the editor's views and
 * pass them in, and the base keeps the reset and rotate buttons, the adjustment seek bar, the
 * filter and editor lists, the app bar binding, the tab layout, the button row, the preview image,
 * the scroll view and the separator as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class PhotoEditorBaseBinding extends ViewDataBinding {

    // views
    public final AppCompatButton resetButton;
    public final ImageButton rotateButton;
    public final AppCompatSeekBar editorSeekBar;
    public final RecyclerView filtersList;
    public final RecyclerView editorsList;
    public final AppBarButtonBinding toolbarBinding;

    public final TabLayout tabLayout;

    public final LinearLayout layoutButtons;
    public final GPUImageView previewImage;
    public final NestedScrollView scrollView;
    public final View separator;

    public static final int defaultState = 0;
    /**
     * Subclasses must pass the parameters in exactly this order. toolbarBinding is a view binding
     * for the included app bar, not a view, so a subclass has to build it before calling this
     * constructor.
     */
    public PhotoEditorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatButton resetButton, ImageButton rotateButton, AppCompatSeekBar editorSeekBar,
                                     RecyclerView filtersList, RecyclerView editorsList, AppBarButtonBinding toolbarBinding,
                                     TabLayout tabLayout, FrameLayout layoutOptions, LinearLayout layoutButtons, GPUImageView previewImage, NestedScrollView scrollView, View separator, TabItem tabItemEdit, TabItem tabItemFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = resetButton;
        this.rotateButton = rotateButton;
        this.editorSeekBar = editorSeekBar;
        this.filtersList = filtersList;
        this.editorsList = editorsList;
        this.toolbarBinding = toolbarBinding;
        this.tabLayout = tabLayout;
        this.layoutButtons = layoutButtons;
        this.previewImage = previewImage;
        this.scrollView = scrollView;
        this.separator = separator;
    }
}
