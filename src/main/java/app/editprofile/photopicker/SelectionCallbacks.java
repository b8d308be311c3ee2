/*
 * View-holder hooks that SwipeCallback calls when a drag or swipe starts and ends.
 */
package app.editprofile.photopicker;

public interface SelectionCallbacks {
    void onItemClear();

    void onItemSelect();
}
