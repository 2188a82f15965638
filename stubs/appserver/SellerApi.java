package appserver;

import java.util.Map;

/** Endpoints for the seller's shop: products, groups, comments, coupons, freight templates, assets and withdrawals. */
final class SellerApi {
    private SellerApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
    }
}
