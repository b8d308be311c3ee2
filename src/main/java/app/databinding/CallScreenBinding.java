/*
 * Binds the call screen layout. The public constructor scans the inflated hierarchy once through
 * ViewDataBinding.mapBindings, casts each found view by its slot index and passes them to
 * MainLayoutBinding, and it builds the included header binding by id lookups. The layout has no
 * variables, so the rebind cycle only tracks a dirty flag: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. The constructor ends with
 * invalidateAll, so a new binding starts with a rebind pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.tordatix.helium.R;
import com.tordatix.helium.util.emoji.EmojiReactionView;
import com.vanniktech.emoji.EmojiTextView;

import org.webrtc.SurfaceViewRenderer;

public class CallScreenBinding extends MainLayoutBinding {

  /**
   * Maps each view id to its slot in the array from mapBindings. Slots run 1 to 23 and slot 0 is
   * the root, so the array needs 24 entries; moving an id to another slot means changing the
   * matching cast index in the private constructor.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.includeHeader, 1);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.appBarLayout, 2);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.toolbar, 3);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.actvTitle, 4);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.tabLayout, 5);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.tabItemProfile, 6);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.tabItemChat, 7);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.rlCallingBanner, 8);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.txtCallingStatus, 9);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.rlOnCallBanner, 10);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.rtcLocalCorner, 11);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.rtcLocal, 12);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.imgLocal, 13);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.btnCameraReverse, 14);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.rtcRemoteCorner, 15);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.rtcRemote, 16);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.imgRemote, 17);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.toggleVideo, 18);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.toggleSpeaker, 19);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.toggleMute, 20);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.guidelineCallIcons, 21);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.vp_home, 22);
    VIEW_ID_MAP.put(com.tordatix.helium.R.id.emojiAnimView, 23);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Holds the pending-rebind bits; -1 sets every bit, the constructor's invalidateAll replaces it
   * with 1, and any nonzero value means a rebind is pending.
   */
  public long dirtyFlags = -1;

  /**
   * Java needs the super call first, so the view scan runs inside the this(...) argument and the
   * array reaches the private constructor, which needs it for the super arguments.
   */
  public CallScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root));
  }

  private CallScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads one slot from VIEW_ID_MAP; for example, slot 4 (actvTitle) is cast to
    // EmojiTextView. A view of another type throws ClassCastException, and a view that was not
    // found stays null. Slot 1 is not passed as is but turned into a header binding.
    super(bindingComponent, root, 0,
         (EmojiTextView) bindings[4],
         (AppBarLayout) bindings[2],
         (AppCompatImageView) bindings[14],
         (EmojiReactionView) bindings[23],
         (Guideline) bindings[21],
         (AppCompatImageView) bindings[13],
         (AppCompatImageView) bindings[17],
         includeHeader(bindings),
         (RelativeLayout) bindings[8],
         (RelativeLayout) bindings[10],
         (SurfaceViewRenderer) bindings[12],
         (CardView) bindings[11],
         (SurfaceViewRenderer) bindings[16],
         (CardView) bindings[15],
         (TabItem) bindings[7],
         (TabItem) bindings[6],
         (TabLayout) bindings[5],
         (AppCompatToggleButton) bindings[20],
         (AppCompatToggleButton) bindings[19],
         (AppCompatToggleButton) bindings[18],
         (Toolbar) bindings[3],
         (TextView) bindings[9],
         (ViewPager) bindings[22]);
    // Slot 0 holds the root; setTag(null) clears the view tag the mapper used to place it there,
    // and the R.id.dataBinding tag then links the root view back to this binding.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  private static Object[] mapBindings(DataBindingComponent bindingComponent,
          View root) {
    // 24 is the slot count, one more than the highest index in VIEW_ID_MAP; null means no included
    // layouts are mapped by tag.
    return ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_ID_MAP);
  }

  // Binds the included header layout; null when the layout has no header.
  private static MainContentBinding includeHeader(Object[] bindings) {
    if (bindings[1] == null) {
      return null;
    }
    View view = (View) bindings[1];
    // id is set to each view's id just before that view is looked up, so when a lookup returns
    // null the throw below names exactly that view; if dots is missing, id is R.id.dots when the
    // nesting unwinds.
    int id = R.id.acivReallyMe;
    AppCompatImageView reallyMeIcon = (AppCompatImageView) view.findViewById(R.id.acivReallyMe);
    if (reallyMeIcon != null) {
      id = R.id.dots;
      TabLayout dots = (TabLayout) view.findViewById(R.id.dots);
      if (dots != null) {
        id = R.id.img_back;
        ImageButton backButton = (ImageButton) view.findViewById(R.id.img_back);
        if (backButton != null) {
          id = R.id.iv_distance;
          AppCompatImageView distanceIcon = (AppCompatImageView) view.findViewById(R.id.iv_distance);
          if (distanceIcon != null) {
            // The header's root is cast to RelativeLayout and passed twice to MainContentBinding,
            // once as its root and once as a layout field.
            RelativeLayout headerLayout = (RelativeLayout) view;
            id = R.id.layoutFavorite;
            ConstraintLayout favoriteLayout = (ConstraintLayout) view.findViewById(R.id.layoutFavorite);
            if (favoriteLayout != null) {
              id = R.id.ll_tag;
              ConstraintLayout tagLayout = (ConstraintLayout) view.findViewById(R.id.ll_tag);
              if (tagLayout != null) {
                id = R.id.menu;
                AppCompatImageButton menuButton = (AppCompatImageButton) view.findViewById(R.id.menu);
                if (menuButton != null) {
                  id = R.id.tag;
                  AppCompatImageButton tagButton = (AppCompatImageButton) view.findViewById(R.id.tag);
                  if (tagButton != null) {
                    id = R.id.tv_distance;
                    TextView distanceText = (TextView) view.findViewById(R.id.tv_distance);
                    if (distanceText != null) {
                      id = R.id.tvNameAgeOccupation;
                      TextView nameAgeOccupationText = (TextView) view.findViewById(R.id.tvNameAgeOccupation);
                      if (nameAgeOccupationText != null) {
                        id = R.id.tv_photo_count;
                        TextView photoCountText = (TextView) view.findViewById(R.id.tv_photo_count);
                        if (photoCountText != null) {
                          id = R.id.tv_photo_text;
                          TextView photoText = (TextView) view.findViewById(R.id.tv_photo_text);
                          if (photoText != null) {
                            return new MainContentBinding(headerLayout, reallyMeIcon, dots, backButton,
                                distanceIcon, headerLayout, favoriteLayout, tagLayout, menuButton, tagButton,
                                distanceText, nameAgeOccupationText, photoCountText, photoText);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a required header view is missing; getResourceName turns the id into its
    // resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks the one pending rebind; requestRebind then asks the base class to run
        // executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view values are set here.
      this.dirtyFlags = 0;
    }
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
