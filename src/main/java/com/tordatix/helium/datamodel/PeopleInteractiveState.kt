/*
 * Maps each interaction state to a fixed integer code; BLOCKED uses 10, not 7.
 */
package com.tordatix.helium.datamodel

enum class PeopleInteractiveState(val code: Int) {
    NEARBY(0),
    HI_UNREAD(1),
    HI_READ(2),
    CONVERSATION_UNREAD(3),
    CONVERSATION_READ_REPLY(4),
    CONVERSATION_READ_INITIATE(5),
    REMOVED(6),
    BLOCKED(10);
}
