package appserver;

import java.util.Map;

/** Endpoints for shopping: cart, addresses, orders and their payment, refunds and reviews, and the shop's side of orders. */
final class ShopApi {
    private ShopApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
    }
}
