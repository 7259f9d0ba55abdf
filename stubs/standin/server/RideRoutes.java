// Stand-in for the app's backend, written from the app's own calls: the generation-B routes of the
// B rides (ride list and detail, NaviMapActivity, the shortcut and phone ride screens): lists,
// detail, appointments, state moves checked against the ride's state, cancel reasons, location
// uploads.
package standin.server;

final class RideRoutes {
    RideRoutes(Router router, State state, BRides rides) {
    }
}
