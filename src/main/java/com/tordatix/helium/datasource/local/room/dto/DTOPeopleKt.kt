/*
 * Converts a domain People value into the matching DTOPeople variant, copying each field one to
 * one. Photos are converted through Photo.transform, and tags through their own transform
 * extension.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.People

fun People.transform(): DTOPeople {
  // There is no else branch, so a new People subtype needs a branch here before this compiles.
  return when (this) {
    is People.Conversation -> {
      DTOPeople.Conversation(
        id = this.id,
        name = this.name,
        occupation = this.occupation,
        photos = this.photos.map { it.transform() },
        primaryPhotoId = this.primaryPhotoId,
        chatPhotoId = this.chatPhotoId,
        ranking = this.ranking,
        newActivity = this.newActivity,
        interactionState = this.interactionState,
        age = this.age,
        expireSoon = this.expireSoon,
        distance = this.distance,
        justJoined = this.justJoined,
        mytags = this.mytags.map { it.transform() }
      )
    }
    is People.Nearby -> {
      // Nearby copies the same fields as Conversation, so a field added to one branch usually
      // needs adding to the others.
      DTOPeople.Nearby(
        id = this.id,
        name = this.name,
        occupation = this.occupation,
        photos = this.photos.map { it.transform() },
        primaryPhotoId = this.primaryPhotoId,
        chatPhotoId = this.chatPhotoId,
        ranking = this.ranking,
        newActivity = this.newActivity,
        interactionState = this.interactionState,
        age = this.age,
        expireSoon = this.expireSoon,
        distance = this.distance,
        justJoined = this.justJoined,
        mytags = this.mytags.map { it.transform() }
      )
    }
    is People.Hi -> {
      // Hi takes two extra parameters between justJoined and mytags. They are passed by position
      // as null, so nothing from the source fills them.
      DTOPeople.Hi(
        id = this.id,
        name = this.name,
        occupation = this.occupation,
        photos = this.photos.map { it.transform() },
        primaryPhotoId = this.primaryPhotoId,
        chatPhotoId = this.chatPhotoId,
        ranking = this.ranking,
        newActivity = this.newActivity,
        interactionState = this.interactionState,
        age = this.age,
        expireSoon = this.expireSoon,
        distance = this.distance,
        justJoined = this.justJoined,
        null,
        null,
        mytags = this.mytags.map { it.transform() }
      )
    }
  }
}
