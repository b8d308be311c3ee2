/*
 * Holds one shared EventTracker slot with no members; callers read and set instance directly.
 */
package app.analytics

/**
 * Analytics events are logged straight to FirebaseAnalytics and AppsFlyer by the callers; they
 * create the one shared tracker first, when none exists yet.
 */
class EventTracker {

    companion object {
        var instance: EventTracker? = null
    }
}
