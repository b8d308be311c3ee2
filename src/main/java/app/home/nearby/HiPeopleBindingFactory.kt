/*
 * Builds the ChatListBinding for a fragment's already-inflated view by looking up four child views
 * in a fixed order and wrapping them with the root view, which is cast to ConstraintLayout. The
 * first lookup that returns null ends the chain, and that view's ID is turned into a resource name
 * for the thrown NullPointerException.
 */
package app.home.nearby

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ChatListBinding
import com.tordatix.helium.R

internal class HiPeopleBindingFactory : (Fragment) -> ChatListBinding {
    override fun invoke(fragment: Fragment): ChatListBinding {
        // requireView throws IllegalStateException before the fragment has a view or after it is
        // destroyed, so this factory only works while the view exists.
        val view = fragment.requireView()
        var id: Int
        val titleText = view.findViewById<AppCompatTextView>(R.id.actvPromptNoOneSaysHi)
        if (titleText != null) {
            val noOneSaysHiLayout = view.findViewById<LinearLayoutCompat>(R.id.layoutPromptNoOneSaysHi)
            if (noOneSaysHiLayout != null) {
                val listView = view.findViewById<RecyclerView>(R.id.rvHiPeopleList)
                if (listView != null) {
                    val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                    if (refreshLayout != null)
                        return ChatListBinding(view as ConstraintLayout, titleText, noOneSaysHiLayout, listView, refreshLayout)
                    else
                        id = R.id.swipeRefreshLayout
                } else {
                    id = R.id.rvHiPeopleList
                }
            } else {
                id = R.id.layoutPromptNoOneSaysHi
            }
        } else {
            id = R.id.actvPromptNoOneSaysHi
        }
        // Reached only after a failed lookup, and id names the first missing view. For example, a
        // layout without rvHiPeopleList reports that name even if swipeRefreshLayout is also
        // absent.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

}
