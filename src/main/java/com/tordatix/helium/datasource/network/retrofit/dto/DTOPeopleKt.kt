/*
 * Converts a People model into the matching DTOPeople subtype, Conversation, Nearby or Hi. Each
 * branch copies the same fields and converts the nested photos and tags with their own transform
 * extensions.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.People

fun People.transform(): DTOPeople {
    // This when is an expression with no else branch, so it must cover every People subtype, and
    // adding a subtype requires a new branch here.
    return when (this) {
        is People.Conversation -> {
            // A null photo list becomes empty, so the DTO always receives a list, and each photo
            // is converted with its own transform.
            val photos = this.photos.orEmpty().map { photo -> photo.transform() }
            // mytags is mapped the same way, with a null list turned into an empty one.
            DTOPeople.Conversation(
                id = id,
                name = name,
                occupation = occupation,
                photos = photos,
                primaryPhotoId = primaryPhotoId,
                chatPhotoId = chatPhotoId,
                newActivity = newActivity,
                interactionState = interactionState,
                age = age,
                expireSoon = expireSoon,
                distance = distance,
                mytags = mytags?.map { it.transform() }.orEmpty()
            )
        }
        is People.Nearby -> {
            val photos = this.photos.orEmpty().map { photo -> photo.transform() }
            DTOPeople.Nearby(
                id = id,
                name = name,
                occupation = occupation,
                photos = photos,
                primaryPhotoId = primaryPhotoId,
                chatPhotoId = chatPhotoId,
                newActivity = newActivity,
                interactionState = interactionState,
                age = age,
                expireSoon = expireSoon,
                distance = distance,
                mytags = mytags?.map { it.transform() }.orEmpty()
            )
        }
        is People.Hi -> {
            val photos = this.photos.orEmpty().map { photo -> photo.transform() }
            DTOPeople.Hi(
                id = id,
                name = name,
                occupation = occupation,
                photos = photos,
                primaryPhotoId = primaryPhotoId,
                chatPhotoId = chatPhotoId,
                newActivity = newActivity,
                interactionState = interactionState,
                age = age,
                expireSoon = expireSoon,
                distance = distance,
                mytags = mytags?.map { it.transform() }.orEmpty()
            )
        }
    }
}
