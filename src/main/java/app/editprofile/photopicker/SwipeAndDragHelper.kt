package app.editprofile.photopicker

/** The drag-and-swipe callback of the photo grid, under the name the photos tab uses. */
typealias SwipeAndDragHelper = SwipeCallback
