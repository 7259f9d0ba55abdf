// Stand-in for the app's backend, written from the app's own calls: the generation-B routes of the
// home and its settings (IndexFragment, HomeFragment, ModeSettingActivity, BeMemberActivity):
// driver figures and score, menu, banner, messages, top message, duty in the B form, B calls and
// grabs, accept options, rebates and rules, membership payment (billing: always unpaid).
package standin.server;

final class HomeRoutes {
    HomeRoutes(Router router, State state, BRides rides) {
    }
}
