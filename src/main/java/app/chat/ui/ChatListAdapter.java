/*
 * A base RecyclerView adapter that holds a list of items plus one extra row at position 0. It
 * emits TRUE on changes after each update it applies. replaceItems covers three moves: null to a
 * list, a list to null, and a list to a list. The list-to-list case computes a DiffUtil diff with
 * ChatMessageDiffCallback on an AsyncTask and applies it on the main thread. updateCounter ensures
 * only the newest pending diff is applied.
 */
package app.chat.ui;

import io.reactivex.subjects.PublishSubject;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * items may become null after a list-to-null replace; getItemCount and replaceItems both
     * handle null.
     */
    public List<T> items = new ArrayList<>();
    /**
     * Incremented on every replaceItems call, including calls that return early or skip the diff.
     */
    public int updateCounter = 0;
    public PublishSubject<Boolean> changes = PublishSubject.create();

    // Item count includes one extra row besides the list items
    @Override
    public int getItemCount() {
        List<T> list = this.items;
        return (list == null ? 0 : list.size()) + 1;
    }

    @SuppressLint("StaticFieldLeak")
    public void replaceItems(final List<T> list) {
        // Example: calls 3 and 4 both start diffs. If diff 3 finishes after call 4, its i of 3 no
        // longer equals the counter value of 4, so it is discarded.
        final int i = ++this.updateCounter;
        final List<T> list2 = this.items;
        // Replacing null with null changes nothing and emits nothing.
        if (list2 == null) {
            if (list == null) {
                return;
            }
            this.items = list;
            // There were no list rows before, so a full refresh replaces the diff.
            notifyDataSetChanged();
            this.changes.onNext(Boolean.TRUE);
        } else if (list == null) {
            // Removes the list rows (1..n) and keeps the extra row at 0: four messages remove four rows.
            int count = list2.size();
            this.items = null;
            notifyItemRangeRemoved(1, count);
            this.changes.onNext(Boolean.TRUE);
        } else {
            // Diff is computed off the main thread; results of outdated updates are dropped
            new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
                @Override
                public DiffUtil.DiffResult doInBackground(Void... voids) {
                    // ChatMessageDiffCallback casts the adapter to ChatMessageAdapter, so this
                    // path requires that subclass.
                    return DiffUtil.calculateDiff(new ChatMessageDiffCallback(list2, list, ChatListAdapter.this));
                }

                @Override
                public void onPostExecute(DiffUtil.DiffResult diffResult) {
                    ChatListAdapter<T> adapter = ChatListAdapter.this;
                    if (i == adapter.updateCounter) {
                        // items is swapped just before dispatch, so the adapter reads the new list
                        // when the update notifications arrive.
                        adapter.items = list;
                        diffResult.dispatchUpdatesTo(adapter);
                        ChatListAdapter.this.changes.onNext(Boolean.TRUE);
                    }
                }
            }.execute(new Void[0]);
        }
    }
}
