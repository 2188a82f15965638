package com.cjj;

/**
 * Stand-in for MaterialRefreshListener (com.cjj MaterialRefreshLayout), which no registry here serves:
 * told when a MaterialRefreshLayout starts a refresh or a load-more.
 */
public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Does nothing; a listener that loads more overrides it. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
