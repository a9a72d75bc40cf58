package com.welnovio.tceverywhere.global

/**
 * The screen a brand starts on; BrandConfig picks one from the brand resource.
 */
sealed class Route {
    object Home : Route()
    object Splash : Route()
    object Settings2 : Route()
}
