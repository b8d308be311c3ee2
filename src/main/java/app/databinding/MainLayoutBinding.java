/*
 * Data-binding base for a screen with two WebRTC SurfaceViewRenderer video surfaces, each paired
 * with a CardView. It also holds a toolbar with emoji and status texts, several image icons, an
 * emoji reaction view, two overlay layouts, three toggle buttons, and a TabLayout with a
 * ViewPager. A concrete subclass supplies every view in parameter order. The binding component,
 * root and local field count go to ViewDataBinding first.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.tordatix.helium.util.emoji.EmojiReactionView;
import com.vanniktech.emoji.EmojiTextView;

import org.webrtc.SurfaceViewRenderer;

public abstract class MainLayoutBinding extends ViewDataBinding {

    public final EmojiTextView nameText;
    public final AppCompatImageView backIcon;
    public final EmojiReactionView reactionView;
    public final AppCompatImageView micIcon;
    public final AppCompatImageView cameraIcon;
    public final RelativeLayout firstOverlay;
    public final RelativeLayout secondOverlay;
    /**
     * localRenderer and remoteRenderer are both SurfaceViewRenderer, and localCard and remoteCard
     * are both CardView. Each renderer comes right before its card, and a swapped pair compiles
     * but points the fields at the other views.
     */
    public final SurfaceViewRenderer localRenderer;
    public final CardView localCard;
    public final SurfaceViewRenderer remoteRenderer;
    public final CardView remoteCard;
    public final TabLayout tabLayout;
    /**
     * The three toggles are told apart only by argument position.
     */
    public final AppCompatToggleButton firstToggle;
    public final AppCompatToggleButton secondToggle;
    public final AppCompatToggleButton thirdToggle;
    public final Toolbar toolbar;
    public final TextView statusText;
    public final ViewPager viewPager;

    /**
     * Parameters follow the layout's view order and include views that have no field here. Many
     * neighbours share a type (image views, overlays, toggles, renderers, cards), so each position
     * must match exactly.
     */
    public MainLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                             EmojiTextView nameText, AppBarLayout appBar,
                             AppCompatImageView backIcon, EmojiReactionView reactionView, Guideline guideline,
                             AppCompatImageView micIcon, AppCompatImageView cameraIcon, MainContentBinding content,
                             RelativeLayout firstOverlay, RelativeLayout secondOverlay,
                             SurfaceViewRenderer localRenderer, CardView localCard,
                             SurfaceViewRenderer remoteRenderer, CardView remoteCard, TabItem callTab, TabItem chatTab,
                             TabLayout tabLayout, AppCompatToggleButton firstToggle,
                             AppCompatToggleButton secondToggle, AppCompatToggleButton thirdToggle,
                             Toolbar toolbar, TextView statusText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.backIcon = backIcon;
        this.reactionView = reactionView;
        this.micIcon = micIcon;
        this.cameraIcon = cameraIcon;
        this.firstOverlay = firstOverlay;
        this.secondOverlay = secondOverlay;
        this.localRenderer = localRenderer;
        this.localCard = localCard;
        this.remoteRenderer = remoteRenderer;
        this.remoteCard = remoteCard;
        this.tabLayout = tabLayout;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.toolbar = toolbar;
        this.statusText = statusText;
        this.viewPager = viewPager;
    }
}
