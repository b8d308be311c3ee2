/*
 * Receives SwipeCallback's dismissals and moves as adapter positions; SwipeCallback ignores
 * onItemMoved's result.
 */
package app.editprofile.photopicker;

public interface SwipeListener {
    void onItemDismissed(int position);

    boolean onItemMoved(int from, int to);
}
