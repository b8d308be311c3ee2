/*
 * Runs every listed binding class by reflection against a themed Robolectric context and collects
 * every failure rather than stopping at the first. Inflate-style bindings are called with
 * attachToParent false, and their root must come back detached. Bind-style bindings get a view
 * inflated from their layout first, and their root must be that same view. Every failure names the
 * layout and class along with the innermost exception, and one assertion at the end reports them
 * all.
 */
package app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.tordatix.helium.R
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.InvocationTargetException
import testsupport.AppTest

/**
 * Inflates every layout that has a binding class with a static inflate or bind through that
 * binding, so a view a binding looks up but its layout lacks (or gives another class) shows here.
 * The data-binding classes among them (DialogRecyclerBinding, MessageItemBinding3, PhotoLikeBinding,
 * PhotoPreviewBinding, PhotoEditorFragmentBinding) go through DataBindingUtil and
 * DataBinderMapperImpl, so their layouts' root tags are checked too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest : AppTest() {

    /** Bindings with a static inflate(LayoutInflater, ViewGroup, boolean), with their layouts. */
    private val inflated = listOf(
            "app.client.core.databinding.FragmentMyTagsBinding" to "fragment_my_tags",
            "app.client.ui.databinding.FragmentSendLocationBinding" to "fragment_send_location",
            "app.core.main.databinding.ItemAnnouncementBinding" to "item_announcement",
            "app.core.ui.databinding.ActivityEditMyProfileInputBinding" to "activity_edit_my_profile_input",
            "app.databinding.AdapterReportGalleryBinding" to "adapter_report_gallery",
            "app.databinding.DialogCallReceivedBinding" to "dialog_call_received",
            "app.databinding.DialogContentBinding" to "dialog_content",
            "app.databinding.DialogHeliumPlusPopupBinding" to "dialog_helium_plus_popup",
            "app.databinding.DialogHeliumPlusReferralPopupBinding" to "dialog_helium_plus_referral_popup",
            "app.databinding.DialogImageUploadBinding" to "dialog_image_upload",
            "app.databinding.DialogInstantSignupBinding" to "dialog_instant_signup",
            "app.databinding.DialogRecyclerBinding" to "dialog_picker",
            "app.databinding.FragHeliumPlusSettingBinding" to "frag_helium_plus_setting",
            "app.databinding.FragRatingsBinding" to "frag_ratings",
            "app.databinding.FragSmartLockBinding" to "frag_smart_lock",
            "app.databinding.FragmentBoostBinding" to "fragment_boost",
            "app.databinding.FragmentEditMyProfileContentBinding" to "fragment_edit_my_profile_content",
            "app.databinding.FragmentEditMyProfilePhotosBinding" to "fragment_edit_my_profile_photos",
            "app.databinding.FragmentGroupsBinding" to "fragment_groups",
            "app.databinding.FragmentMyAccountBinding" to "fragment_my_account",
            "app.databinding.FragmentMyProfileSeekingBinding" to "fragment_my_profile_seeking",
            "app.databinding.FragmentReallyMeBinding" to "fragment_really_me",
            "app.databinding.FragmentTravellerDialogBinding" to "fragment_traveller_dialog",
            "app.databinding.FragmentUserProfileDetailBinding" to "fragment_user_profile_detail",
            "app.databinding.HeliumPopPromptBinding" to "helium_pop_prompt",
            "app.databinding.IncludeAddReallyMeBinding" to "include_add_really_me",
            "app.databinding.ItemChatGroupContainerMeBinding" to "item_chat_group_container_me",
            "app.databinding.ItemUserProfileHeaderBinding" to "item_user_profile_header",
            "app.databinding.ItemUserProfilePhotoBinding" to "item_user_profile_photo",
            "app.databinding.ItemUserProfileTagsBinding" to "item_user_profile_tags",
            "app.databinding.MessageItemBinding3" to "item_chat_group_container",
            "app.databinding.PhotoEditorFragmentBinding" to "frag_image_preview",
            "app.databinding.PhotoLikeBinding" to "dialog_photo_like_prompt",
            "app.databinding.PhotoPreviewBinding" to "fragment_image_confirm",
            "app.databinding.ProfilePhotoBinding" to "profile_photo",
            "com.tordatix.helium.databinding.AcceptEnquiryBinding" to "accept_enquiry",
            "com.tordatix.helium.databinding.AdapterPeopleGalleryBinding" to "adapter_people_gallery",
            "com.tordatix.helium.databinding.ChatInactiveBinding" to "chat_inactive",
            "com.tordatix.helium.databinding.ContactLimitBinding" to "contact_limit",
            "com.tordatix.helium.databinding.DialogTravellerBinding" to "dialog_traveller",
            "com.tordatix.helium.databinding.DialogWelcomeBinding" to "dialog_welcome",
            "com.tordatix.helium.databinding.FragChatBinding" to "frag_chat",
            "com.tordatix.helium.databinding.FragContactUsBinding" to "frag_contact_us",
            "com.tordatix.helium.databinding.FragRegistrationBinding" to "frag_registration",
            "com.tordatix.helium.databinding.FragReportBinding" to "frag_report",
            "com.tordatix.helium.databinding.FragSettingsBinding" to "frag_settings",
            "com.tordatix.helium.databinding.FragmentBlockedPeopleBinding" to "fragment_blocked_people",
            "com.tordatix.helium.databinding.FragmentEditMyProfileBinding" to "fragment_edit_my_profile",
            "com.tordatix.helium.databinding.FragmentFaqDetailBinding" to "fragment_faq_detail",
            "com.tordatix.helium.databinding.FragmentGroupVoteConfirmationBinding" to "fragment_group_vote_confirmation",
            "com.tordatix.helium.databinding.FragmentHelpCenterBinding" to "fragment_help_center",
            "com.tordatix.helium.databinding.FragmentHomeNavBinding" to "fragment_home_nav",
            "com.tordatix.helium.databinding.FragmentPreviewMyProfileBinding" to "fragment_preview_my_profile",
            "com.tordatix.helium.databinding.FragmentReferralProgramBinding" to "fragment_referral_program",
            "com.tordatix.helium.databinding.FragmentTravellerBinding" to "fragment_traveller",
            "com.tordatix.helium.databinding.ItemFaqSearchResultBinding" to "item_faq_search_result",
            "com.tordatix.helium.databinding.ItemLocSearchResultBinding" to "item_loc_search_result",
            "com.tordatix.helium.databinding.ItemShareLocationBinding" to "item_share_location"
    )

    /** Bindings with only a static bind(View), with the layout they bind. */
    private val bound = listOf(
            "app.databinding.BlockedUserBinding" to R.layout.blocked_user,
            "app.databinding.BodyTextBinding" to R.layout.body_text,
            "app.databinding.CommentInputBinding" to R.layout.comment_input,
            "app.databinding.GiphySearchBinding" to R.layout.giphy_search,
            "app.databinding.InactiveButtonBinding" to R.layout.inactive_button,
            "app.databinding.InputBarBinding" to R.layout.input_bar,
            "app.databinding.LockedBinding" to R.layout.locked,
            "app.databinding.MapAddressBinding" to R.layout.map_address,
            "app.databinding.ProgressLoadingBinding" to R.layout.frag_spinner
    )

    @Test
    fun everyBindingFindsItsViews() {
        // Material widgets in the layouts read attributes from a MaterialComponents theme, so the
        // application context alone would fail to inflate them.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        // Emoji views need a provider, as App.onCreate installs one.
        EmojiManager.install(GoogleEmojiProvider())
        // One inflater and one parent serve every binding; the parent is only used for layout
        // params and is never attached to.
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        // Failures pile up here, so a single run lists every broken layout instead of just the
        // first.
        val failures = mutableListOf<String>()
        for ((name, layout) in inflated) {
            try {
                // javaPrimitiveType gives the primitive boolean that the generated static method
                // declares; the boxed Boolean class would not match it and would throw
                // NoSuchMethodException.
                val inflate = Class.forName(name).getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                // The method is static, so the receiver is null. An exception inside it arrives
                // wrapped in InvocationTargetException, which rootCause unwraps.
                val binding = inflate.invoke(null, inflater, parent, false) as ViewBinding
                // With attachToParent false the root must have no parent, so a parent here means
                // the binding attached it anyway.
                if (binding.root.parent != null) failures += "$layout ($name): root attached though attachToParent was false"
            } catch (e: Throwable) {
                // Catching Throwable also collects errors such as NoSuchMethodError and
                // ClassNotFoundException, so a missing or renamed class is reported like a bad
                // layout.
                failures += "$layout ($name): ${rootCause(e)}"
            }
        }
        for ((name, layout) in bound) {
            try {
                // The layout is inflated first and then handed to bind, as a parent view's code
                // would do with an included layout.
                val view = inflater.inflate(layout, parent, false)
                val bind = Class.forName(name).getMethod("bind", View::class.java)
                val binding = bind.invoke(null, view) as ViewBinding
                // Identity is compared, because bind must wrap the given view itself and not a
                // copy or a child.
                if (binding.root !== view) failures += "${context.resources.getResourceEntryName(layout)} ($name): root is not the bound view"
            } catch (e: Throwable) {
                // getResourceEntryName turns the layout id back into its file name for the report.
                failures += "${context.resources.getResourceEntryName(layout)} ($name): ${rootCause(e)}"
            }
        }
        // The message holds one line per failure, so a red run shows them all at once.
        assertTrue("bind failed for:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Follows the cause chain down to the innermost throwable. For example,
     * InvocationTargetException wrapping InflateException wrapping ClassCastException reports the
     * ClassCastException with its message.
     */
    private fun rootCause(e: Throwable): String {
        var cause: Throwable = e
        // The loop stops when there is no further cause, or when a throwable names itself as its
        // cause, which would otherwise loop forever.
        while ((cause is InvocationTargetException || cause.cause != null) && cause.cause != null && cause.cause !== cause) {
            cause = cause.cause!!
        }
        return "${cause.javaClass.simpleName}: ${cause.message}"
    }
}
