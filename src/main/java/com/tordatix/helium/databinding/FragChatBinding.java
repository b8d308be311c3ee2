/*
 * Gathers the views of the frag_chat layout into one object. Plain views become typed fields, and
 * each included sub-layout is wrapped in its own binding. The inflate overloads create the tree
 * and pass its root to bind, which checks all eighteen ids in a fixed order and stops at the first
 * absent one; otherwise it calls the constructor with the results in that same order. Callers then
 * reach views through the fields and the root through getRoot. The binding does no further
 * lookups, so views added or replaced later are not reflected.
 */
package com.tordatix.helium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.BlockedUserBinding;
import app.databinding.GiphySearchBinding;
import app.databinding.InputBarBinding;
import app.databinding.LockedBinding;
import com.tordatix.helium.R;
import com.tordatix.helium.panel.view.ContentContainer;
import com.tordatix.helium.panel.view.PanelContainer;
import com.tordatix.helium.panel.view.PanelSwitchLayout;
import com.tordatix.helium.panel.view.PanelView;
import com.tordatix.helium.util.emoji.EmojiReactionView;

/**
 * Binding for frag_chat: one final field per view the layout gives an id, included layouts as
 * their own bindings.
 */
public final class FragChatBinding implements ViewBinding {

  /**
   * The inflated root is kept private and exposed only through getRoot, whose return type is
   * narrowed to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final AppCompatTextView actvConnecting;

  public final ContentContainer contentView;

  public final EmojiReactionView image;

  /**
   * This field and the other include fields hold bindings, not views; each was built from the view
   * found under the include's id.
   */
  public final AcceptEnquiryBinding includeAcceptEnquiry;

  public final ChatInactiveBinding includeChatInactive;

  public final InputBarBinding includeChatboxSection;

  public final ContactLimitBinding includeContactLimit;

  public final GiphySearchBinding includeGiphySection;

  public final LockedBinding includeLockUserByAdmin;

  public final AppCompatImageView ivBackground;

  public final RecyclerView listChats;

  public final PanelView panelAddition;

  public final PanelContainer panelContainer;

  public final PanelSwitchLayout panelSwitchLayout;

  public final RelativeLayout rlContentList;

  public final AppCompatTextView tagPhotoFake;

  /**
   * Despite its prefix, this field is a BlockedUserBinding built from the view with id
   * tv_block_user, not a text view.
   */
  public final BlockedUserBinding tvBlockUser;

  public final AppCompatTextView tvDeletedUser;

  /**
   * Arguments must come in the order bind passes them. Several share a type, such as the three
   * AppCompatTextView parameters, so swapping two of them would still compile but point the fields
   * at the wrong views.
   */
  public FragChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actvConnecting,
      @NonNull ContentContainer contentView,
      @NonNull EmojiReactionView image,
      @NonNull AcceptEnquiryBinding includeAcceptEnquiry,
      @NonNull ChatInactiveBinding includeChatInactive,
      @NonNull InputBarBinding includeChatboxSection,
      @NonNull ContactLimitBinding includeContactLimit,
      @NonNull GiphySearchBinding includeGiphySection,
      @NonNull LockedBinding includeLockUserByAdmin,
      @NonNull AppCompatImageView ivBackground,
      @NonNull RecyclerView listChats,
      @NonNull PanelView panelAddition,
      @NonNull PanelContainer panelContainer,
      @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull RelativeLayout rlContentList,
      @NonNull AppCompatTextView tagPhotoFake,
      @NonNull BlockedUserBinding tvBlockUser,
      @NonNull AppCompatTextView tvDeletedUser) {
    this.rootView = rootView;
    this.actvConnecting = actvConnecting;
    this.contentView = contentView;
    this.image = image;
    this.includeAcceptEnquiry = includeAcceptEnquiry;
    this.includeChatInactive = includeChatInactive;
    this.includeChatboxSection = includeChatboxSection;
    this.includeContactLimit = includeContactLimit;
    this.includeGiphySection = includeGiphySection;
    this.includeLockUserByAdmin = includeLockUserByAdmin;
    this.ivBackground = ivBackground;
    this.listChats = listChats;
    this.panelAddition = panelAddition;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.rlContentList = rlContentList;
    this.tagPhotoFake = tagPhotoFake;
    this.tvBlockUser = tvBlockUser;
    this.tvDeletedUser = tvDeletedUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout attributes, and it is
    // returned unattached; the container it is later added to must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater would return the parent rather than the new root if asked to attach, so
    // inflation never attaches and addView below does it instead; bind therefore always receives
    // the frag_chat root.
    View root = inflater.inflate(R.layout.frag_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by its id. The first one missing aborts with a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static FragChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest. For example, with both listChats and tv_deleted_user missing, the message names
      // listChats.
      id = R.id.actvConnecting;
      AppCompatTextView actvConnecting = rootView.findViewById(id);
      if (actvConnecting == null) {
        break missingId;
      }

      id = R.id.content_view;
      ContentContainer contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image;
      EmojiReactionView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.includeAcceptEnquiry;
      // Includes are fetched as plain Views first, so an absent include is reported under its own
      // id here before any nested binding is built from it.
      View includeAcceptEnquiryView = rootView.findViewById(id);
      if (includeAcceptEnquiryView == null) {
        break missingId;
      }
      // Anything AcceptEnquiryBinding.bind throws passes straight out of this method, bypassing
      // the missingId message below; the same holds for the other nested bind calls.
      AcceptEnquiryBinding includeAcceptEnquiry = AcceptEnquiryBinding.bind(includeAcceptEnquiryView);

      id = R.id.includeChatInactive;
      View includeChatInactiveView = rootView.findViewById(id);
      if (includeChatInactiveView == null) {
        break missingId;
      }
      ChatInactiveBinding includeChatInactive = ChatInactiveBinding.bind(includeChatInactiveView);

      id = R.id.includeChatboxSection;
      View includeChatboxSectionView = rootView.findViewById(id);
      if (includeChatboxSectionView == null) {
        break missingId;
      }
      InputBarBinding includeChatboxSection = InputBarBinding.bind(includeChatboxSectionView);

      id = R.id.includeContactLimit;
      View includeContactLimitView = rootView.findViewById(id);
      if (includeContactLimitView == null) {
        break missingId;
      }
      ContactLimitBinding includeContactLimit = ContactLimitBinding.bind(includeContactLimitView);

      id = R.id.includeGiphySection;
      View includeGiphySectionView = rootView.findViewById(id);
      if (includeGiphySectionView == null) {
        break missingId;
      }
      GiphySearchBinding includeGiphySection = GiphySearchBinding.bind(includeGiphySectionView);

      id = R.id.includeLockUserByAdmin;
      View includeLockUserByAdminView = rootView.findViewById(id);
      if (includeLockUserByAdminView == null) {
        break missingId;
      }
      LockedBinding includeLockUserByAdmin = LockedBinding.bind(includeLockUserByAdminView);

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.listChats;
      RecyclerView listChats = rootView.findViewById(id);
      if (listChats == null) {
        break missingId;
      }

      // Field names are camel-cased from the ids: panel_addition, panel_container and
      // panel_switch_layout become panelAddition, panelContainer and panelSwitchLayout. Search the
      // layout by id, not by field name.
      id = R.id.panel_addition;
      PanelView panelAddition = rootView.findViewById(id);
      if (panelAddition == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = rootView.findViewById(id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.rl_content_list;
      RelativeLayout rlContentList = rootView.findViewById(id);
      if (rlContentList == null) {
        break missingId;
      }

      id = R.id.tagPhotoFake;
      AppCompatTextView tagPhotoFake = rootView.findViewById(id);
      if (tagPhotoFake == null) {
        break missingId;
      }

      id = R.id.tv_block_user;
      View tvBlockUserView = rootView.findViewById(id);
      if (tvBlockUserView == null) {
        break missingId;
      }
      BlockedUserBinding tvBlockUser = BlockedUserBinding.bind(tvBlockUserView);

      id = R.id.tv_deleted_user;
      AppCompatTextView tvDeletedUser = rootView.findViewById(id);
      if (tvDeletedUser == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups succeeded. The cast to RelativeLayout
      // fails with ClassCastException if bind was given a root of another type.
      return new FragChatBinding((RelativeLayout) rootView, actvConnecting, contentView, image, includeAcceptEnquiry, includeChatInactive, includeChatboxSection, includeContactLimit, includeGiphySection, includeLockUserByAdmin, ivBackground, listChats, panelAddition, panelContainer, panelSwitchLayout, rlContentList, tagPhotoFake, tvBlockUser, tvDeletedUser);
    }
    // getResourceName turns the saved id into a name of the form package:type/entry, for example
    // one ending in id/listChats, so the message points straight at the layout entry that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
