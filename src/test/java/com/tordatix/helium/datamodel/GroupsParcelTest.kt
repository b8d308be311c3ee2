/*
 * Checks that Groups and Link survive a Parcel write and read unchanged by equals, for both fully
 * populated and default-constructed instances.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class GroupsParcelTest : AppTest() {

    /**
     * The parcel is rewound to position 0, or the read would start after the written data. recycle
     * in finally returns the parcel even if creation throws.
     */
    private fun <T> roundTrip(value: android.os.Parcelable, creator: android.os.Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /** Presence flags for the nullable fields, the nested attribution and the poll options. */
    @Test
    fun groupsSurviveAParcel() {
        val group = Groups("g1", "Soho", "Near you", false, null, 3, "#fff", Attribution("me", "u"),
            "poll", 2, "place", "v1", listOf(PollOptions("v1", "Yes", "#0f0", 4)), null, "https://x")
        assertEquals(group, roundTrip(group, Groups.CREATOR))
        // Built from the id alone, this Groups takes every other field's default, exercising the
        // empty and null branches.
        val bare = Groups("g2")
        assertEquals(bare, roundTrip(bare, Groups.CREATOR))
    }

    @Test
    fun linkKeepsBothSidesAndTheirNulls() {
        val link = Link(ForwardLinkSet(state = PeopleInteractiveState.BLOCKED, block = true, photoLikes = listOf("p")),
            ReversedLink(messageDate = 5L))
        assertEquals(link, roundTrip(link, Link.CREATOR))
        assertEquals(Link(), roundTrip(Link(), Link.CREATOR))
    }
}
