package appserver;

import java.util.Map;

/** Endpoints for the catalogue and content: product and company pages, categories, news, buying requests and supply offers, the circle feed. */
final class ContentApi {
    private ContentApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
    }
}
