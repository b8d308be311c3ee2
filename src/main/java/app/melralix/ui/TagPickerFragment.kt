/*
 * Dialog that lets the user pick one tag from a two-column grid. Arguments supply a user id and an
 * optional tagged key; a matching entry in MelraLixList.data preselects its name in selectedTag,
 * which is shared with TagListAdapter. The action button starts disabled. Its clicks go to
 * TagSearchConsumer, while MelraLix events from EventBus go to TagEnabledConsumer, and both
 * subscriptions are collected in disposables.
 */
package app.melralix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.events.EventBus
import app.databinding.ListScreenBinding
import app.ui.base.BaseDialogFragment
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.MelraLix
import com.tordatix.helium.datamodel.MelraLixList
import com.jakewharton.rxbinding2.view.RxView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class TagPickerFragment : BaseDialogFragment() {

    /**
     * Holds the display name of the chosen tag, not its key.
     */
    val selectedTag = ObservableField<String>()
    lateinit var userId: String
    var taggedKey: String? = null

    /**
     * Built from requireView, so it can only be read after onCreateView has returned a view.
     */
    val binding by viewBinding<TagPickerFragment, ListScreenBinding> {
        // The views are checked in a fixed order, and the first one not found stops the chain.
        val view = it.requireView()
        // Tracks the id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_close
        val closeButton = view.findViewById<ImageView>(R.id.btn_close)
        if (closeButton != null) {
            missingId = R.id.ll_center
            val centerLayout = view.findViewById<LinearLayout>(R.id.ll_center)
            if (centerLayout != null) {
                missingId = R.id.rv_tags
                val tagsList = view.findViewById<RecyclerView>(R.id.rv_tags)
                if (tagsList != null) {
                    missingId = R.id.tvTag
                    val tagButton = view.findViewById<AppCompatButton>(R.id.tvTag)
                    if (tagButton != null) {
                        missingId = R.id.tv_title_info
                        val titleInfo = view.findViewById<TextView>(R.id.tv_title_info)
                        if (titleInfo != null) {
                            // The root is cast to ConstraintLayout, so frag_post_tag must have one
                            // as its root.
                            return@viewBinding ListScreenBinding(
                                view as ConstraintLayout,
                                closeButton,
                                centerLayout,
                                tagsList,
                                tagButton,
                                titleInfo
                            )
                        }
                    }
                }
            }
        }
        // Names the resource of the first view that was missing, e.g. rv_tags when the close
        // button and the center layout exist but the list does not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_post_tag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty string when the argument is absent.
        userId = arguments?.getString(USER_ID) ?: ""
        taggedKey = arguments?.getString(TAGGED_KEY)

        // Takes the first entry whose key equals taggedKey; when none matches, selectedTag stays
        // unset.
        MelraLixList.data.firstOrNull {
            it.key == taggedKey
        }?.let {
            // Stores the resolved display name, because the adapter compares against the text it
            // shows rather than against keys.
            selectedTag.set(getString(it.name))
        }

        val tagsListAdapter = TagListAdapter(selectedTag)

        // Two columns per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)

        binding.recyclerView.adapter = tagsListAdapter

        // The click subscription is added to disposables so it is released together with the other
        // subscriptions.
        RxView.clicks(binding.actionButton)
            .subscribe(
                TagSearchConsumer(this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            ).addTo(disposables)

        binding.imageView.setOnClickListener(DismissClickListener(this))

        // Starts disabled. MelraLix events from EventBus are handed to TagEnabledConsumer.
        binding.actionButton.isEnabled = false

        // Subscribed after the button is disabled, so an enable triggered by an event is not
        // overwritten by that initial disable.
        EventBus.eventsOf(MelraLix::class.java)
            .subscribe(
                TagEnabledConsumer(this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            ).addTo(disposables)


    }

    companion object {

        /**
         * Both keys are private, so only this class can read or write these arguments.
         */
        private const val USER_ID = "user_id"
        private const val TAGGED_KEY = "tagged_key"

    }


}
