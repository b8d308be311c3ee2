/*
 * Resolves Android data binding requests for the app's layouts. A layout resource id is first
 * turned into a small index through LAYOUT_IDS, then getDataBinder switches on that index, checks
 * the root view's tag and constructs the matching binding class. getLayoutId runs the other way,
 * from a root tag string to a resource id through TAG_LAYOUT_IDS, and collectDependencies names
 * the library's base adapters mapper as a further mapper. Both static tables are filled once at
 * class load, and the index constants, the two tables and the switch cases must list the same 44
 * layouts to stay consistent.
 */
package com.tordatix.helium;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AddPhotoBinding;
import app.databinding.AgeOptionBinding;
import app.databinding.CallScreenBinding;
import app.databinding.ChatIconBinding;
import app.databinding.ChatImageBinding;
import app.databinding.ClipGroupItemBinding;
import app.databinding.ClipIconItemBinding;
import app.databinding.DateTimeBinding;
import app.databinding.DialogRecyclerBinding;
import app.databinding.GifIncludeBinding;
import app.databinding.GifItemBinding;
import app.databinding.GifLogoBinding;
import app.databinding.GifyItemBinding;
import app.databinding.GalleryAddPhotoBinding;
import app.databinding.IncludeLayoutBinding;
import app.databinding.IncludeLayoutBinding2;
import app.databinding.IncludeLayoutBinding3;
import app.databinding.IncludeLayoutBinding4;
import app.databinding.IncludePhotoLikeBinding;
import app.databinding.ItemNameBinding;
import app.databinding.ListRowBinding;
import app.databinding.MessageBinding2;
import app.databinding.MessageBubbleBinding;
import app.databinding.MessageItemBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.MessageItemBinding3;
import app.databinding.MessageStatusBinding;
import app.databinding.MessageTextBinding;
import app.databinding.NameItemBinding;
import app.databinding.NotDeliveredBinding;
import app.databinding.NotDeliveredBinding2;
import app.databinding.PhotoCardBinding;
import app.databinding.PhotoEditorFragmentBinding;
import app.databinding.PhotoLikeBinding;
import app.databinding.PhotoLikeBinding2;
import app.databinding.PhotoLikeIncludeBinding;
import app.databinding.PhotoPreviewBinding;
import app.databinding.PhotoViewerBinding;
import app.databinding.RadioRowBinding;
import app.databinding.ReallyMeBinding;
import app.databinding.TagItemBinding;
import app.databinding.TagItemBinding2;
import app.databinding.VoteBinding;
import app.databinding.VoteItemBinding;

import java.util.ArrayList;
import java.util.List;
import app.databinding.RadioItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal layout indices used below.
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(44);
    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for a missing key; getDataBinder
     * treats 0 as a layout it does not handle.
     */
    private static final int LAYOUT_ACTIVITYPHOTOS = 1;
    private static final int LAYOUT_AGEPICKERDIALOG = 2;
    private static final int LAYOUT_DIALOGPHOTOLIKEPROMPT = 3;
    private static final int LAYOUT_DIALOGPICKER = 4;
    private static final int LAYOUT_FRAGIMAGEPREVIEW = 5;
    private static final int LAYOUT_FRAGPANEL = 6;
    private static final int LAYOUT_FRAGMENTCHATWRAPPER = 7;
    private static final int LAYOUT_FRAGMENTIMAGECONFIRM = 8;
    private static final int LAYOUT_INCLUDEITEMGIFY = 9;
    private static final int LAYOUT_INCLUDEPHOTOLIKE = 10;
    private static final int LAYOUT_ITEMCHATCONTAINER = 11;
    private static final int LAYOUT_ITEMCHATGROUPCONTAINER = 12;
    private static final int LAYOUT_ITEMFIRSTQUESTIONLEFT = 13;
    private static final int LAYOUT_ITEMFIRSTQUESTIONRIGHT = 14;
    private static final int LAYOUT_ITEMLEFTEMOJI = 15;
    private static final int LAYOUT_ITEMLEFTGIFY = 16;
    private static final int LAYOUT_ITEMLEFTIMAGE = 17;
    private static final int LAYOUT_ITEMLEFTMAP = 18;
    private static final int LAYOUT_ITEMLEFTPHOTOLIKE = 19;
    private static final int LAYOUT_ITEMLEFTTAG = 20;
    private static final int LAYOUT_ITEMLEFTTEXT = 21;
    private static final int LAYOUT_ITEMLEFTVOTE = 22;
    private static final int LAYOUT_ITEMPICKERDIALOG = 23;
    private static final int LAYOUT_ITEMPICKERMORE = 24;
    private static final int LAYOUT_ITEMRIGHTEMOJI = 25;
    private static final int LAYOUT_ITEMRIGHTGIFY = 26;
    private static final int LAYOUT_ITEMRIGHTIMAGE = 27;
    private static final int LAYOUT_ITEMRIGHTMAP = 28;
    private static final int LAYOUT_ITEMRIGHTPHOTOLIKE = 29;
    private static final int LAYOUT_ITEMRIGHTTAG = 30;
    private static final int LAYOUT_ITEMRIGHTTEXT = 31;
    private static final int LAYOUT_ITEMRIGHTVOTE = 32;
    private static final int LAYOUT_ITEMSEEKINGDIALOG = 33;
    private static final int LAYOUT_ITEMSYSTEMMESSAGE = 34;
    private static final int LAYOUT_LISTGRIDITEM = 35;
    private static final int LAYOUT_LISTGRIDPLUS = 36;
    private static final int LAYOUT_LISTGRIDVERIFICATIONPHOTOPLUS = 37;
    private static final int LAYOUT_OUTBOUNDMSGEMOJI = 38;
    private static final int LAYOUT_OUTBOUNDMSGGIFY = 39;
    private static final int LAYOUT_OUTBOUNDMSGIMAGE = 40;
    private static final int LAYOUT_OUTBOUNDMSGMAP = 41;
    private static final int LAYOUT_OUTBOUNDMSGPHOTOLIKE = 42;
    private static final int LAYOUT_OUTBOUNDMSGTAG = 43;
    /**
     * The highest index equals the 44 entries the table is sized for; a new layout would take
     * index 45 and need a put here, a switch case and a tag entry.
     */
    private static final int LAYOUT_OUTBOUNDMSGTEXT = 44;
    static {
        // Keys are resource ids and values the indices above; a resource id put twice would keep
        // the later index, so each layout appears once.
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.activity_photos, LAYOUT_ACTIVITYPHOTOS);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.age_picker_dialog, LAYOUT_AGEPICKERDIALOG);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.dialog_photo_like_prompt, LAYOUT_DIALOGPHOTOLIKEPROMPT);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.dialog_picker, LAYOUT_DIALOGPICKER);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.frag_image_preview, LAYOUT_FRAGIMAGEPREVIEW);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.frag_panel, LAYOUT_FRAGPANEL);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.fragment_chat_wrapper, LAYOUT_FRAGMENTCHATWRAPPER);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.fragment_image_confirm, LAYOUT_FRAGMENTIMAGECONFIRM);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.include_item_gify, LAYOUT_INCLUDEITEMGIFY);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.include_photo_like, LAYOUT_INCLUDEPHOTOLIKE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_chat_container, LAYOUT_ITEMCHATCONTAINER);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_chat_group_container, LAYOUT_ITEMCHATGROUPCONTAINER);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_first_question_left, LAYOUT_ITEMFIRSTQUESTIONLEFT);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_first_question_right, LAYOUT_ITEMFIRSTQUESTIONRIGHT);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_left_emoji, LAYOUT_ITEMLEFTEMOJI);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_left_gify, LAYOUT_ITEMLEFTGIFY);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_left_image, LAYOUT_ITEMLEFTIMAGE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_left_map, LAYOUT_ITEMLEFTMAP);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_left_photolike, LAYOUT_ITEMLEFTPHOTOLIKE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_left_tag, LAYOUT_ITEMLEFTTAG);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_left_text, LAYOUT_ITEMLEFTTEXT);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_left_vote, LAYOUT_ITEMLEFTVOTE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_picker_dialog, LAYOUT_ITEMPICKERDIALOG);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_picker_more, LAYOUT_ITEMPICKERMORE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_right_emoji, LAYOUT_ITEMRIGHTEMOJI);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_right_gify, LAYOUT_ITEMRIGHTGIFY);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_right_image, LAYOUT_ITEMRIGHTIMAGE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_right_map, LAYOUT_ITEMRIGHTMAP);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_right_photolike, LAYOUT_ITEMRIGHTPHOTOLIKE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_right_tag, LAYOUT_ITEMRIGHTTAG);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_right_text, LAYOUT_ITEMRIGHTTEXT);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_right_vote, LAYOUT_ITEMRIGHTVOTE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_seeking_dialog, LAYOUT_ITEMSEEKINGDIALOG);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.item_system_message, LAYOUT_ITEMSYSTEMMESSAGE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.list_grid_item, LAYOUT_LISTGRIDITEM);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.list_grid_plus, LAYOUT_LISTGRIDPLUS);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.list_grid_verification_photo_plus, LAYOUT_LISTGRIDVERIFICATIONPHOTOPLUS);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.outbound_msg_emoji, LAYOUT_OUTBOUNDMSGEMOJI);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.outbound_msg_gify, LAYOUT_OUTBOUNDMSGGIFY);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.outbound_msg_image, LAYOUT_OUTBOUNDMSGIMAGE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.outbound_msg_map, LAYOUT_OUTBOUNDMSGMAP);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.outbound_msg_photolike, LAYOUT_OUTBOUNDMSGPHOTOLIKE);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.outbound_msg_tag, LAYOUT_OUTBOUNDMSGTAG);
        LAYOUT_IDS.put(com.tordatix.helium.R.layout.outbound_msg_text, LAYOUT_OUTBOUNDMSGTEXT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new one-element list on each call; the capacity of 1 matches the single add.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The data binding library's base adapters mapper is the only dependency listed.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Single-root lookup: resource id to index, index to case, then the root tag must equal
     * "layout/<name>_0" for that layout. For item_left_text, LAYOUT_IDS yields 21 and the tag
     * "layout/item_left_text_0" yields a MessageItemBinding2, while the tag
     * "layout/item_left_text_1" throws IllegalArgumentException quoting it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown resource id comes back as 0, the SparseIntArray default, and goes straight to
        // the null return.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts known here, so a missing tag is an error only in
            // that case.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares its string literal with equals, so a tag that is not a String
            // fails the match and reaches the throw.
            switch(localizedLayoutId) {
                // Index 1, activity_photos: the one accepted tag builds a PhotoViewerBinding
                // around the given root view.
                case  LAYOUT_ACTIVITYPHOTOS: {
                    if("layout/activity_photos_0".equals(tag)) {
                        return new PhotoViewerBinding(bindingComponent, view);
                    }
                    // A mismatched tag throws IllegalArgumentException naming the layout, while a
                    // missing tag already threw the more general RuntimeException before the
                    // switch.
                    throw new IllegalArgumentException("The tag for activity_photos is invalid. Received: " + tag);
                }
                // Index 2, age_picker_dialog: a matching tag builds AgeOptionBinding.
                case  LAYOUT_AGEPICKERDIALOG: {
                    if("layout/age_picker_dialog_0".equals(tag)) {
                        return new AgeOptionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for age_picker_dialog is invalid. Received: " + tag);
                }
                // Index 3, dialog_photo_like_prompt maps to PhotoLikeBinding, a different class
                // from the PhotoLikeBinding2 used for item_right_photolike.
                case  LAYOUT_DIALOGPHOTOLIKEPROMPT: {
                    if("layout/dialog_photo_like_prompt_0".equals(tag)) {
                        return new PhotoLikeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_photo_like_prompt is invalid. Received: " + tag);
                }
                // Index 4, dialog_picker: a tag match yields DialogRecyclerBinding, otherwise
                // IllegalArgumentException.
                case  LAYOUT_DIALOGPICKER: {
                    if("layout/dialog_picker_0".equals(tag)) {
                        return new DialogRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_picker is invalid. Received: " + tag);
                }
                // Index 5, frag_image_preview: PhotoEditorFragmentBinding, whereas
                // fragment_image_confirm at index 8 yields PhotoPreviewBinding.
                case  LAYOUT_FRAGIMAGEPREVIEW: {
                    if("layout/frag_image_preview_0".equals(tag)) {
                        return new PhotoEditorFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_image_preview is invalid. Received: " + tag);
                }
                // Index 6, frag_panel: ClipGroupItemBinding is built when the tag is
                // "layout/frag_panel_0".
                case  LAYOUT_FRAGPANEL: {
                    if("layout/frag_panel_0".equals(tag)) {
                        return new ClipGroupItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_panel is invalid. Received: " + tag);
                }
                // Index 7, fragment_chat_wrapper: a matching tag gives CallScreenBinding.
                case  LAYOUT_FRAGMENTCHATWRAPPER: {
                    if("layout/fragment_chat_wrapper_0".equals(tag)) {
                        return new CallScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat_wrapper is invalid. Received: " + tag);
                }
                // Index 8, fragment_image_confirm: PhotoPreviewBinding for the matching tag.
                case  LAYOUT_FRAGMENTIMAGECONFIRM: {
                    if("layout/fragment_image_confirm_0".equals(tag)) {
                        return new PhotoPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_confirm is invalid. Received: " + tag);
                }
                // Index 9, include_item_gify: GifLogoBinding; the gify layouts for left, right and
                // outbound messages each use another class.
                case  LAYOUT_INCLUDEITEMGIFY: {
                    if("layout/include_item_gify_0".equals(tag)) {
                        return new GifLogoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_item_gify is invalid. Received: " + tag);
                }
                // Index 10, include_photo_like: PhotoCardBinding, not IncludePhotoLikeBinding,
                // which belongs to outbound_msg_photolike at index 42.
                case  LAYOUT_INCLUDEPHOTOLIKE: {
                    if("layout/include_photo_like_0".equals(tag)) {
                        return new PhotoCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_photo_like is invalid. Received: " + tag);
                }
                // Index 11, item_chat_container: a matching tag gives DateTimeBinding.
                case  LAYOUT_ITEMCHATCONTAINER: {
                    if("layout/item_chat_container_0".equals(tag)) {
                        return new DateTimeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_container is invalid. Received: " + tag);
                }
                // Index 12, item_chat_group_container: MessageItemBinding3, while item_left_text
                // and outbound_msg_tag use MessageItemBinding2 and MessageItemBinding.
                case  LAYOUT_ITEMCHATGROUPCONTAINER: {
                    if("layout/item_chat_group_container_0".equals(tag)) {
                        return new MessageItemBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_group_container is invalid. Received: " + tag);
                }
                // Index 13, item_first_question_left: MessageTextBinding.
                case  LAYOUT_ITEMFIRSTQUESTIONLEFT: {
                    if("layout/item_first_question_left_0".equals(tag)) {
                        return new MessageTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_first_question_left is invalid. Received: " + tag);
                }
                // Index 14, item_first_question_right: MessageBubbleBinding; left and right forms
                // of a layout get separate classes here and in the pairs below.
                case  LAYOUT_ITEMFIRSTQUESTIONRIGHT: {
                    if("layout/item_first_question_right_0".equals(tag)) {
                        return new MessageBubbleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_first_question_right is invalid. Received: " + tag);
                }
                // Index 15, item_left_emoji: IncludeLayoutBinding; the numbered
                // IncludeLayoutBinding2 to 4 cover item_right_emoji, item_left_map and
                // item_right_map.
                case  LAYOUT_ITEMLEFTEMOJI: {
                    if("layout/item_left_emoji_0".equals(tag)) {
                        return new IncludeLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_emoji is invalid. Received: " + tag);
                }
                // Index 16, item_left_gify: GifItemBinding.
                case  LAYOUT_ITEMLEFTGIFY: {
                    if("layout/item_left_gify_0".equals(tag)) {
                        return new GifItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_gify is invalid. Received: " + tag);
                }
                // Index 17, item_left_image: ChatImageBinding, while item_right_image at index 27
                // uses ChatIconBinding.
                case  LAYOUT_ITEMLEFTIMAGE: {
                    if("layout/item_left_image_0".equals(tag)) {
                        return new ChatImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_image is invalid. Received: " + tag);
                }
                // Index 18, item_left_map: IncludeLayoutBinding3.
                case  LAYOUT_ITEMLEFTMAP: {
                    if("layout/item_left_map_0".equals(tag)) {
                        return new IncludeLayoutBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_map is invalid. Received: " + tag);
                }
                // Index 19, item_left_photolike: PhotoLikeIncludeBinding.
                case  LAYOUT_ITEMLEFTPHOTOLIKE: {
                    if("layout/item_left_photolike_0".equals(tag)) {
                        return new PhotoLikeIncludeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_photolike is invalid. Received: " + tag);
                }
                // Index 20, item_left_tag: TagItemBinding; its right-hand counterpart at index 30
                // uses TagItemBinding2.
                case  LAYOUT_ITEMLEFTTAG: {
                    if("layout/item_left_tag_0".equals(tag)) {
                        return new TagItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_tag is invalid. Received: " + tag);
                }
                // Index 21, item_left_text: MessageItemBinding2; a tag with any suffix other than
                // _0 is rejected.
                case  LAYOUT_ITEMLEFTTEXT: {
                    if("layout/item_left_text_0".equals(tag)) {
                        return new MessageItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_text is invalid. Received: " + tag);
                }
                // Index 22, item_left_vote: VoteBinding, while item_right_vote uses
                // VoteItemBinding.
                case  LAYOUT_ITEMLEFTVOTE: {
                    if("layout/item_left_vote_0".equals(tag)) {
                        return new VoteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_vote is invalid. Received: " + tag);
                }
                // Index 23, item_picker_dialog: RadioRowBinding.
                case  LAYOUT_ITEMPICKERDIALOG: {
                    if("layout/item_picker_dialog_0".equals(tag)) {
                        return new RadioRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_picker_dialog is invalid. Received: " + tag);
                }
                // Index 24, item_picker_more: ItemNameBinding, not the similarly named
                // NameItemBinding used by item_seeking_dialog at index 33.
                case  LAYOUT_ITEMPICKERMORE: {
                    if("layout/item_picker_more_0".equals(tag)) {
                        return new ItemNameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_picker_more is invalid. Received: " + tag);
                }
                // Index 25, item_right_emoji: IncludeLayoutBinding2.
                case  LAYOUT_ITEMRIGHTEMOJI: {
                    if("layout/item_right_emoji_0".equals(tag)) {
                        return new IncludeLayoutBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_right_emoji is invalid. Received: " + tag);
                }
                // Index 26, item_right_gify: GifIncludeBinding.
                case  LAYOUT_ITEMRIGHTGIFY: {
                    if("layout/item_right_gify_0".equals(tag)) {
                        return new GifIncludeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_right_gify is invalid. Received: " + tag);
                }
                // Index 27, item_right_image: ChatIconBinding.
                case  LAYOUT_ITEMRIGHTIMAGE: {
                    if("layout/item_right_image_0".equals(tag)) {
                        return new ChatIconBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_right_image is invalid. Received: " + tag);
                }
                // Index 28, item_right_map: IncludeLayoutBinding4.
                case  LAYOUT_ITEMRIGHTMAP: {
                    if("layout/item_right_map_0".equals(tag)) {
                        return new IncludeLayoutBinding4(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_right_map is invalid. Received: " + tag);
                }
                // Index 29, item_right_photolike: PhotoLikeBinding2.
                case  LAYOUT_ITEMRIGHTPHOTOLIKE: {
                    if("layout/item_right_photolike_0".equals(tag)) {
                        return new PhotoLikeBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_right_photolike is invalid. Received: " + tag);
                }
                // Index 30, item_right_tag: TagItemBinding2.
                case  LAYOUT_ITEMRIGHTTAG: {
                    if("layout/item_right_tag_0".equals(tag)) {
                        return new TagItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_right_tag is invalid. Received: " + tag);
                }
                // Index 31, item_right_text: MessageBinding2, a different class from the
                // MessageItemBinding2 of item_left_text.
                case  LAYOUT_ITEMRIGHTTEXT: {
                    if("layout/item_right_text_0".equals(tag)) {
                        return new MessageBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_right_text is invalid. Received: " + tag);
                }
                // Index 32, item_right_vote: VoteItemBinding.
                case  LAYOUT_ITEMRIGHTVOTE: {
                    if("layout/item_right_vote_0".equals(tag)) {
                        return new VoteItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_right_vote is invalid. Received: " + tag);
                }
                // Index 33, item_seeking_dialog: NameItemBinding.
                case  LAYOUT_ITEMSEEKINGDIALOG: {
                    if("layout/item_seeking_dialog_0".equals(tag)) {
                        return new NameItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_seeking_dialog is invalid. Received: " + tag);
                }
                // Index 34, item_system_message: ListRowBinding.
                case  LAYOUT_ITEMSYSTEMMESSAGE: {
                    if("layout/item_system_message_0".equals(tag)) {
                        return new ListRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_message is invalid. Received: " + tag);
                }
                // Index 35, list_grid_item: ReallyMeBinding.
                case  LAYOUT_LISTGRIDITEM: {
                    if("layout/list_grid_item_0".equals(tag)) {
                        return new ReallyMeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_grid_item is invalid. Received: " + tag);
                }
                // Index 36, list_grid_plus: GalleryAddPhotoBinding; the longer
                // list_grid_verification_photo_plus tag is a separate exact string, so neither
                // matches the other.
                case  LAYOUT_LISTGRIDPLUS: {
                    if("layout/list_grid_plus_0".equals(tag)) {
                        return new GalleryAddPhotoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_grid_plus is invalid. Received: " + tag);
                }
                // Index 37, list_grid_verification_photo_plus: AddPhotoBinding.
                case  LAYOUT_LISTGRIDVERIFICATIONPHOTOPLUS: {
                    if("layout/list_grid_verification_photo_plus_0".equals(tag)) {
                        return new AddPhotoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_grid_verification_photo_plus is invalid. Received: " + tag);
                }
                // Index 38, outbound_msg_emoji: NotDeliveredBinding; the outbound layouts from
                // here to index 44 each have their own class.
                case  LAYOUT_OUTBOUNDMSGEMOJI: {
                    if("layout/outbound_msg_emoji_0".equals(tag)) {
                        return new NotDeliveredBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for outbound_msg_emoji is invalid. Received: " + tag);
                }
                // Index 39, outbound_msg_gify: GifyItemBinding.
                case  LAYOUT_OUTBOUNDMSGGIFY: {
                    if("layout/outbound_msg_gify_0".equals(tag)) {
                        return new GifyItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for outbound_msg_gify is invalid. Received: " + tag);
                }
                // Index 40, outbound_msg_image: ClipIconItemBinding.
                case  LAYOUT_OUTBOUNDMSGIMAGE: {
                    if("layout/outbound_msg_image_0".equals(tag)) {
                        return new ClipIconItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for outbound_msg_image is invalid. Received: " + tag);
                }
                // Index 41, outbound_msg_map: NotDeliveredBinding2.
                case  LAYOUT_OUTBOUNDMSGMAP: {
                    if("layout/outbound_msg_map_0".equals(tag)) {
                        return new NotDeliveredBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for outbound_msg_map is invalid. Received: " + tag);
                }
                // Index 42, outbound_msg_photolike: IncludePhotoLikeBinding.
                case  LAYOUT_OUTBOUNDMSGPHOTOLIKE: {
                    if("layout/outbound_msg_photolike_0".equals(tag)) {
                        return new IncludePhotoLikeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for outbound_msg_photolike is invalid. Received: " + tag);
                }
                // Index 43, outbound_msg_tag: MessageItemBinding.
                case  LAYOUT_OUTBOUNDMSGTAG: {
                    if("layout/outbound_msg_tag_0".equals(tag)) {
                        return new MessageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for outbound_msg_tag is invalid. Received: " + tag);
                }
                // Index 44, outbound_msg_text: MessageStatusBinding, the highest index stored in
                // LAYOUT_IDS.
                case  LAYOUT_OUTBOUNDMSGTEXT: {
                    if("layout/outbound_msg_text_0".equals(tag)) {
                        return new MessageStatusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for outbound_msg_text is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a resource id missing from LAYOUT_IDS, since each stored index has a
        // case that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root lookup: null or empty input returns null before any table is read.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout the first root's tag must be set; no case here builds a binding from
        // several roots, so any path that does not throw returns null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps each root tag ("layout/<name>_0") back to its layout id. getLayoutId returns 0 for a
     * tag that names no layout of this mapper.
     */
    private static final java.util.HashMap<String, Integer> TAG_LAYOUT_IDS = new java.util.HashMap<>(44);

    static {
        // HashMap rounds the requested 44 up to a 64-slot table with threshold 48, so these 44
        // puts fit without a resize. Each key is the same "layout/<name>_0" string the switch
        // compares, and each value is the resource id that LAYOUT_IDS maps to an index.
        TAG_LAYOUT_IDS.put("layout/activity_photos_0", com.tordatix.helium.R.layout.activity_photos);
        TAG_LAYOUT_IDS.put("layout/age_picker_dialog_0", com.tordatix.helium.R.layout.age_picker_dialog);
        TAG_LAYOUT_IDS.put("layout/dialog_photo_like_prompt_0", com.tordatix.helium.R.layout.dialog_photo_like_prompt);
        TAG_LAYOUT_IDS.put("layout/dialog_picker_0", com.tordatix.helium.R.layout.dialog_picker);
        TAG_LAYOUT_IDS.put("layout/frag_image_preview_0", com.tordatix.helium.R.layout.frag_image_preview);
        TAG_LAYOUT_IDS.put("layout/frag_panel_0", com.tordatix.helium.R.layout.frag_panel);
        TAG_LAYOUT_IDS.put("layout/fragment_chat_wrapper_0", com.tordatix.helium.R.layout.fragment_chat_wrapper);
        TAG_LAYOUT_IDS.put("layout/fragment_image_confirm_0", com.tordatix.helium.R.layout.fragment_image_confirm);
        TAG_LAYOUT_IDS.put("layout/include_item_gify_0", com.tordatix.helium.R.layout.include_item_gify);
        TAG_LAYOUT_IDS.put("layout/include_photo_like_0", com.tordatix.helium.R.layout.include_photo_like);
        TAG_LAYOUT_IDS.put("layout/item_chat_container_0", com.tordatix.helium.R.layout.item_chat_container);
        TAG_LAYOUT_IDS.put("layout/item_chat_group_container_0", com.tordatix.helium.R.layout.item_chat_group_container);
        TAG_LAYOUT_IDS.put("layout/item_first_question_left_0", com.tordatix.helium.R.layout.item_first_question_left);
        TAG_LAYOUT_IDS.put("layout/item_first_question_right_0", com.tordatix.helium.R.layout.item_first_question_right);
        TAG_LAYOUT_IDS.put("layout/item_left_emoji_0", com.tordatix.helium.R.layout.item_left_emoji);
        TAG_LAYOUT_IDS.put("layout/item_left_gify_0", com.tordatix.helium.R.layout.item_left_gify);
        TAG_LAYOUT_IDS.put("layout/item_left_image_0", com.tordatix.helium.R.layout.item_left_image);
        TAG_LAYOUT_IDS.put("layout/item_left_map_0", com.tordatix.helium.R.layout.item_left_map);
        TAG_LAYOUT_IDS.put("layout/item_left_photolike_0", com.tordatix.helium.R.layout.item_left_photolike);
        TAG_LAYOUT_IDS.put("layout/item_left_tag_0", com.tordatix.helium.R.layout.item_left_tag);
        TAG_LAYOUT_IDS.put("layout/item_left_text_0", com.tordatix.helium.R.layout.item_left_text);
        TAG_LAYOUT_IDS.put("layout/item_left_vote_0", com.tordatix.helium.R.layout.item_left_vote);
        TAG_LAYOUT_IDS.put("layout/item_picker_dialog_0", com.tordatix.helium.R.layout.item_picker_dialog);
        TAG_LAYOUT_IDS.put("layout/item_picker_more_0", com.tordatix.helium.R.layout.item_picker_more);
        TAG_LAYOUT_IDS.put("layout/item_right_emoji_0", com.tordatix.helium.R.layout.item_right_emoji);
        TAG_LAYOUT_IDS.put("layout/item_right_gify_0", com.tordatix.helium.R.layout.item_right_gify);
        TAG_LAYOUT_IDS.put("layout/item_right_image_0", com.tordatix.helium.R.layout.item_right_image);
        TAG_LAYOUT_IDS.put("layout/item_right_map_0", com.tordatix.helium.R.layout.item_right_map);
        TAG_LAYOUT_IDS.put("layout/item_right_photolike_0", com.tordatix.helium.R.layout.item_right_photolike);
        TAG_LAYOUT_IDS.put("layout/item_right_tag_0", com.tordatix.helium.R.layout.item_right_tag);
        TAG_LAYOUT_IDS.put("layout/item_right_text_0", com.tordatix.helium.R.layout.item_right_text);
        TAG_LAYOUT_IDS.put("layout/item_right_vote_0", com.tordatix.helium.R.layout.item_right_vote);
        TAG_LAYOUT_IDS.put("layout/item_seeking_dialog_0", com.tordatix.helium.R.layout.item_seeking_dialog);
        TAG_LAYOUT_IDS.put("layout/item_system_message_0", com.tordatix.helium.R.layout.item_system_message);
        TAG_LAYOUT_IDS.put("layout/list_grid_item_0", com.tordatix.helium.R.layout.list_grid_item);
        TAG_LAYOUT_IDS.put("layout/list_grid_plus_0", com.tordatix.helium.R.layout.list_grid_plus);
        TAG_LAYOUT_IDS.put("layout/list_grid_verification_photo_plus_0", com.tordatix.helium.R.layout.list_grid_verification_photo_plus);
        TAG_LAYOUT_IDS.put("layout/outbound_msg_emoji_0", com.tordatix.helium.R.layout.outbound_msg_emoji);
        TAG_LAYOUT_IDS.put("layout/outbound_msg_gify_0", com.tordatix.helium.R.layout.outbound_msg_gify);
        TAG_LAYOUT_IDS.put("layout/outbound_msg_image_0", com.tordatix.helium.R.layout.outbound_msg_image);
        TAG_LAYOUT_IDS.put("layout/outbound_msg_map_0", com.tordatix.helium.R.layout.outbound_msg_map);
        TAG_LAYOUT_IDS.put("layout/outbound_msg_photolike_0", com.tordatix.helium.R.layout.outbound_msg_photolike);
        TAG_LAYOUT_IDS.put("layout/outbound_msg_tag_0", com.tordatix.helium.R.layout.outbound_msg_tag);
        // Must list the same 44 layouts as LAYOUT_IDS; a layout missing here makes getLayoutId
        // return 0 for its tag even though getDataBinder accepts it.
        TAG_LAYOUT_IDS.put("layout/outbound_msg_text_0", com.tordatix.helium.R.layout.outbound_msg_text);
    }

    /**
     * Inverse of the tag check: a tag resolves to a resource id, which LAYOUT_IDS then turns into
     * an index, so "layout/item_left_text_0" gives R.layout.item_left_text and from there index
     * 21.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once; HashMap.get(null) would also find nothing, since no null
        // key is stored.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = TAG_LAYOUT_IDS.get(tag);
        // The null test guards the unboxing: returning the Integer directly would throw
        // NullPointerException for an unknown tag such as "layout/item_left_text_1".
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The name of a binding variable id. The layouts declare no variables, so only BR._all (0)
     * has a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // BR._all is 0, so 0 gives "_all" and any other id, for example 1, gives null.
        return localId == 0 ? "_all" : null;
    }
}
