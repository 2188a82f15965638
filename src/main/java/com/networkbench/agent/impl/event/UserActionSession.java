/*
 * Holds one user session's action count, error count and accumulated duration together with its
 * page spans. It serializes them as a positional JSON array. UserActionReporter.addSession uses
 * the copy constructor to queue a snapshot, and reset returns a session to its empty state for
 * reuse.
 */
package com.networkbench.agent.impl.event;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.logging.LogUtil;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserActionSession extends HarvestableArray {
    private static final AgentLog log = AgentLogManager.getAgentLog();

    private int actionCount;
    private int errorCount;
    private int duration;

    /**
     * Copy-on-write, so asJsonArray can iterate while addPageSpan adds from elsewhere.
     */
    public final Collection<PageSpan> pageSpans = new CopyOnWriteArrayList<PageSpan>();


    public UserActionSession() {
        this.duration = 0;
        this.actionCount = 0;
        this.errorCount = 0;
    }

    /**
     * Counters are copied, and the span list gets the same PageSpan references. A null argument
     * leaves the zero counters and an empty list.
     */
    public UserActionSession(UserActionSession sessionInfo) {
        if (sessionInfo == null) {
            return;
        }

        this.duration = sessionInfo.getDuration();
        this.actionCount = sessionInfo.getActionCount();
        this.errorCount = sessionInfo.getErrorCount();
        if (sessionInfo.pageSpans != null) {
            pageSpans.addAll(sessionInfo.pageSpans);
        }
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * Adds to the running total, unlike the count setters, which replace their value.
     */
    public void addDuration(int duration) {
        this.duration += duration;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Null spans are ignored, and any exception from adding or logging is caught and only logged.
     */
    public void addPageSpan(PageSpan p) {
        try {
            if (p != null) {
                pageSpans.add(p);
                LogUtil.log("add in sessionInfo:pageName:" + p.asJsonArray());
            }
        } catch (Exception ex) {
            log.warning("addPageSpans occur an error " + ex);
        }
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray result = new JsonArray();
        result.add(new JsonPrimitive(actionCount));
        result.add(new JsonPrimitive(errorCount));
        result.add(new JsonPrimitive(duration));

        JsonArray spanArr = new JsonArray();
        for (Iterator<PageSpan> iter = pageSpans.iterator(); iter.hasNext(); ) {
            PageSpan p = iter.next();
            if (p != null) {
                spanArr.add(p.asJsonArray());
            }
        }
        result.add(spanArr);

        return result;
    }

    /**
     * Zeroes all three counters and empties the span list.
     */
    public void reset() {
        this.actionCount = 0;
        this.errorCount = 0;
        this.duration = 0;
        pageSpans.clear();
    }
}
