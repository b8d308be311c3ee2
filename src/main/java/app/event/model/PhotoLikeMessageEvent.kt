/*
 * Groups a message text with photo and people id strings, all non-null.
 */
package app.event.model

data class PhotoLikeMessageEvent(val message: String, val photoId : String, val peopleId : String)
