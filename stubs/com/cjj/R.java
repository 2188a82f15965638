package com.cjj;

/**
 * Stand-in for the R class of MaterialRefreshLayout (com.cjj), which no registry here serves: a few app
 * files name their own views' ids through it, so its ids are the app's ids of the same names.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int title = org.obvaren.dddc.R.id.title;
        public static final int checkbox = org.obvaren.dddc.R.id.checkbox;
        public static final int time = org.obvaren.dddc.R.id.time;
        public static final int image = org.obvaren.dddc.R.id.image;

        private id() {
        }
    }
}
