/*
 * Gives the edit-profile screens role names for existing listener and consumer classes, and adds a
 * Context shortcut that opens a list dialog through Anko's selector.
 */
package app.editprofile

import android.content.Context
import android.content.DialogInterface
import org.jetbrains.anko.selector

// The edit screens name some listeners and consumers by what they do; these are the classes that
// do it.

/** Opens the smoking choice (input type 4). */
typealias EditSmokingClickListener = EditTagsClickListener

/** Opens the emoji description (input type 6). */
typealias EditEmojiDescriptionClickListener = EditDescriptionClickListener

/**
 * An alias is the same type as its target, so both names can be used with no wrapper or
 * conversion.
 */
typealias AddPhotoOptionListener = CameraPickerListener

typealias HandlePermissionsConsumer = PermissionConsumer

typealias PreferenceChangesConsumer = MeLoadObserver

typealias ProgressUpdateDeletePhotoConsumer = DeletePhotoProgressConsumer

typealias ErrorUpdateDeletePhotoConsumer = UpdatePhotoErrorConsumer

typealias PromptMaxPhotosReachedConsumer = MaxPhotosPromptConsumer

/** A list dialog of the given items; the callback gets the chosen index. */
fun Context.showItemsDialog(
    title: CharSequence,
    itemsList: List<CharSequence>,
    callback: (DialogInterface, Int) -> Unit
) = selector(title = title, items = itemsList, onClick = callback)
