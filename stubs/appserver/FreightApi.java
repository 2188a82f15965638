package appserver;

import java.util.Map;

/** Endpoints for the freight module: trucks, goods, logistics lines, publishing, certification, membership, and its coupons. */
final class FreightApi {
    private FreightApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
    }
}
