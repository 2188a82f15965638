package appserver;

import java.util.Map;

/** Endpoints for the member's own pages: profile, messages, favourites, wallet, withdrawals, commission, coupons, sign-in, uploads. */
final class MemberApi {
    private MemberApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
    }
}
