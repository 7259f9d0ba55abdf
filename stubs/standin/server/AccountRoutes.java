// Stand-in for the app's backend, written from the app's own calls: the generation-B routes of the
// account screens (profile, change info, wallet, bank card list, recommend code, car-unit screen):
// counts, balance, red packets, logout, info changes, flows, cards, recommend code, auto-logout.
package standin.server;

final class AccountRoutes {
    AccountRoutes(Router router, State state) {
    }
}
