/*
 * Lets the user edit their own profile tags: a toolbar with an up arrow, a row of three fixed
 * sample tags, and an editable container filled from the stored user's tags. New tags come from
 * the search input. Its text is turned into a tag view only when the input's right-side drawable
 * is tapped. Adds, selections and removals are passed on to the view model's actions rather than
 * saved here. The preview stream is subscribed in onViewCreated and added to the base fragment's
 * disposables, so it is released together with them.
 */
package com.tordatix.helium.editprofile.mytags

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.core.viewmodel.BaseFragment
import app.prefs.store.PreferenceStore
import app.client.core.databinding.FragmentMyTagsBinding
import app.editprofile.mytags.MyTagsObserver
import app.editprofile.mytags.MyTagsViewModel
import app.editprofile.mytags.OutsideTouchListener
import app.editprofile.mytags.TagFilter
import app.views.tags.SideSelectionListener
import app.views.tags.TagView2
import app.views.tags.TagView2.OnTagClickListener
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.customviews.mytags.TagContainerLayout
import com.tordatix.helium.datamodel.MyTag
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTagsFragment : BaseFragment() {

    val binding by viewBinding(FragmentMyTagsBinding::bind)
    private val viewModel by viewModel<MyTagsViewModel>()
    private val meProvider by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<PreferenceStore>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call the fragment would not receive onOptionsItemSelected, so the up arrow
        // enabled in onViewCreated would do nothing.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_my_tags, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home id is the toolbar's up arrow. Handling it here pops this screen, and every
        // other item falls through to the base class.
        if (id == android.R.id.home) {
            findNavController().navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity?)?.let { activity -> 
            activity.setSupportActionBar(binding.toolbar)
            // The title is cleared so the toolbar does not repeat text that the layout shows in
            // its own views.
            activity.supportActionBar?.title = null
            activity.supportActionBar?.show()
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
            activity.supportActionBar?.setDisplayUseLogoEnabled(true)
        }

        binding.subtitleEmoji.text = getString(R.string.my_tags)
        // These three sample tags are fixed and are built from string resources with hard-coded
        // hex colours, independent of the user's data.
        binding.selectedTags.setTags(
            listOf(
                MyTag("", getString(R.string.my_tags_beachlife), "#2C92FF", "#FFFFFF", 0),
                MyTag("", getString(R.string.my_tags_vegetarian), "#A2F200", "#000000", 0),
                MyTag("", getString(R.string.my_tags_nightout), "#000000", "#FFFFFF", 0)
            ),
            false
        )

        // With no stored user, or a user without tags, the container starts empty instead of
        // failing.
        val tags = meProvider.me?.mytags ?: emptyList<MyTag>()
        // The tags are set using the container's current drag flag, and dragging is then switched
        // off as the starting state.
        binding.tagsContainer.setTags(tags, binding.tagsContainer.dragEnable)
        binding.tagsContainer.setInitialDragEnable(false)
        binding.searchInput.setDrawableClickListener(object : SideSelectionListener {
            override fun onSideSelected(side: SideSelectionListener.Side) {
                // Only the right-side drawable adds a tag. A tap on any other side, or on an empty
                // input, leaves everything unchanged.
                if (side == SideSelectionListener.Side.RIGHT) {
                    val newTagText: String = binding.searchInput.text.toString()
                    if (!TextUtils.isEmpty(newTagText)) {
                        val container: TagContainerLayout = binding.tagsContainer
                        val context: Context = container.context
                        val tag: TagView2 = TagView2(context)
                        // The view is inserted at index 0, so the newest tag appears first. Its
                        // text is set after insertion, and myTag is read only after setText, so
                        // the model it returns carries the typed text.
                        container.addTagView(tag, 0)
                        tag.setText(newTagText)
                        val newTag: MyTag = tag.myTag
                        binding.searchInput.setText("")
                        Log.d(
                            "MyTagsActivity",
                            "myTag added = $newTag"
                        )
                        viewModel.actions.onMyTagAdded(newTag)
                    }
                }
            }
        })
        // TagFilter and a 30-character limit apply while typing, so any text that reaches the add
        // handler has already passed both.
        binding.searchInput.setFilters(
            arrayOf<InputFilter?>(
                TagFilter.INSTANCE, InputFilter.LengthFilter(
                    30
                )
            )
        )
        viewModel.previewSource.getPreviewMe().subscribe(MyTagsObserver(this)).addTo(disposables)
        binding.tagsContainer.setOnTagClickListener(object : OnTagClickListener {
            // Tap and long tap both save the tag as it now is.
            override fun onTagClick(tag: MyTag) {
                viewModel.actions.onAvailableTagSelected(tag)
            }

            override fun onTagLongClick(tag: MyTag) {
                // A long tap also shows the remove icons; a touch outside the tags hides them again.
                binding.tagsContainer.setEditableMode(true)
                viewModel.actions.onAvailableTagSelected(tag)
            }

            override fun onTagRemoved(tag: MyTag) {
                viewModel.actions.onMyTagRemoved(tag)
            }
        })
        binding.root.setOnTouchListener(OutsideTouchListener(this))
    }
}
