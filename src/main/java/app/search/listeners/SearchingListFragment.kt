/*
 * Presents a full-screen dialog where a keyword is typed into a SearchView or picked from
 * previously saved keywords. Both paths end in saveKeyword, which adds the keyword to the injected
 * PreferenceStore, returns it to the target fragment through onActivityResult and dismisses the
 * dialog. The RecyclerView adapter reads the store on every count and bind call instead of holding
 * its own copy. Click streams come from RxBinding and are added to the inherited disposables
 * container.
 */
package app.search.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.hideKeyboard
import app.databinding.DividerRowBinding
import app.databinding.SearchListBinding2
import app.prefs.store.PreferenceStore
import app.ui.base.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject

class SearchingListFragment : BaseDialogFragment() {

    val binding by viewBinding(SearchingListBindingFactory())
    private val keywordAdapter = KeywordAdapter()
    /**
     * Builds a new list on each read, in the iteration order of the stored collection.
     */
    val keywords: List<String> get() = keywordStore.keywords.toList()

    /**
     * Koin resolves the store lazily, on first access.
     */
    private val keywordStore: PreferenceStore by inject()

    companion object

    // Stores the keyword, hands it back to the target fragment and closes the dialog.
    fun saveKeyword(keyword: String?) {
        // A null keyword does nothing: nothing is stored, no result is sent and the dialog stays
        // open.
        keyword?.let {
            activity?.let { activity ->
                activity.hideKeyboard()
            }

            // Assigning a new set runs the property setter, which mutating the returned set in
            // place would not. Adding a keyword that is already present leaves the set as it was.
            keywordStore.keywords = HashSet(keywordStore.keywords).also { set ->
                set.add(keyword)
            }

            // With no target fragment the keyword is still stored and the dialog still closes.
            // targetRequestCode lets the receiver match the result to its request.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().apply {
                putExtra("extra-output-data", keyword)
            })
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_searching_list, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog and its window exist, so the window fills the screen in
        // both directions.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The result is discarded. The call throws if there is no parent fragment or no
        // NavController can be found from it.
        NavHostFragment.findNavController(requireParentFragment())
        clicks(binding.icon)
            .subscribe(SearchDialogDismissConsumer(this)).addTo(disposables)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                saveKeyword(query)
                // Returning true marks the submit as handled, so the SearchView does no default
                // search action.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // This only hides the list. Nothing here makes it visible again when text is
                // typed.
                if (newText.isNullOrEmpty()) {
                    binding.listContainer.visibility = View.GONE
                }
                return true
            }
        })
        // The list starts visible only when at least one keyword is stored.
        binding.listContainer.visibility = if (keywordStore.keywords.isNotEmpty()) View.VISIBLE else View.GONE

        // requireViewById throws if the SearchView has no view with this id.
        clicks(ViewCompat.requireViewById<ImageView>(binding.searchView, R.id.search_close_btn))
            .subscribe(SearchClearConsumer(this))
            .addTo(disposables)

        // A tap on the background only closes the soft keyboard.
        clicks(binding.root)
            .subscribe { activity?.hideKeyboard() }
            .addTo(disposables)

        binding.recyclerList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerList.adapter = keywordAdapter
    }

    /**
     * The adapter holds no data. getItemCount and onBindViewHolder each copy the store's keywords,
     * so the store must not change between the two calls, or a position can fall outside the list.
     */
    private inner class KeywordAdapter(): RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder>() {
        override fun getItemCount(): Int {
            return keywordStore.keywords.toList().size
        }

        override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
            val keyword = keywordStore.keywords.toList()[position]
            holder.binding.labelText.text = keyword
            // A new listener is made on every bind and holds the keyword for this position.
            holder.binding.rootLayout.setOnClickListener(SearchKeywordClickListener(this@SearchingListFragment, keyword))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
            // attachToRoot is false, as RecyclerView adds item views itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_people_search_result, parent, false)
            val viewHolder = KeywordViewHolder(
                DividerRowBinding(
                    view as ConstraintLayout,
                    view.findViewById<View>(R.id.tableRow) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tableRow)),
                    view.findViewById<TextView>(R.id.tv_keyword) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_keyword))
                )
            )
            return viewHolder
        }

        inner class KeywordViewHolder(val binding: DividerRowBinding): RecyclerView.ViewHolder(binding.rootLayout)
    }

    // Binds the views of the fragment's layout; the root layout is bound twice, also as the clickable background.
    private class SearchingListBindingFactory : Function1<Fragment, SearchListBinding2> {
        override fun invoke(fragment: Fragment): SearchListBinding2 {
            return fragment.requireView().run {
               // A root that is not a ConstraintLayout makes the cast throw. The arguments must
               // follow the order of SearchListBinding2's constructor, because views are matched
               // by position.
               SearchListBinding2(
                    this as ConstraintLayout,
                    findViewById(R.id.btn_close) ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(R.id.btn_close)),
                    this as ConstraintLayout,
                    findViewById(R.id.ll_previous_locations) ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(R.id.ll_previous_locations)),
                    findViewById(R.id.nav) ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(R.id.nav)),
                    findViewById(R.id.rv_previous_keywords) ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(R.id.rv_previous_keywords)),
                    findViewById(R.id.sv_input) ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(R.id.sv_input))
                )
            }
        }
    }
}
