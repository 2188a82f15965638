/*
 * Keeps one process-wide AgentConfig instance, reached through getInstance, that holds the agent's
 * settings, identity values and connection state. Other monitor classes read and write it through
 * plain getters and setters. Connection progress lives in an atomic state value: 0 means idle, 1
 * running and 2 completed, and resetState is the step that moves it to 2. Several fields are
 * static, so they are shared across the process rather than held by the instance.
 */
package com.networkbench.agent.impl.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the agent's shared configuration and session state.
 **/
public final class AgentConfig {
	public static final int STATE_CONNECTED = 2;
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares this one object.
	 */
	private static final AgentConfig INSTANCE = new AgentConfig();
	public static final AgentLog log = AgentLogManager.getAgentLog();
	public String defaultName = "TINGYUN_UNKNOWN";
	private boolean enabled = true;
	private String uuid;
	private String userId;
	private String sessionToken;
	/**
	 * Starts at -1 until setLastTimestamp stores a value.
	 */
	private long lastTimestampValue = -1;
	public static long startTime;
	public static long pauseTime;
	/**
	 * Progress code read by isIdle (0), isRunning (1) and isCompleted (2, STATE_CONNECTED); it is
	 * atomic, so reads on other threads see the latest set.
	 */
	private AtomicInteger stateValue = new AtomicInteger(0);
	private String tokenPrefix = "";
	private String lastResponse = "";
	private String statusSuffix = "";
	/**
	 * Starts true, so isConnected reports a connection before any setConnected call.
	 */
	private AtomicBoolean connected = new AtomicBoolean(true);
	/**
	 * Starts at 1; decrementRetryCount uses getAndDecrement, so the first call returns 1 and
	 * leaves 0, and the second returns 0 and leaves -1.
	 */
	private AtomicInteger retryCount = new AtomicInteger(1);
	/**
	 * Boxed Float starting at 1.0; setSampleRate accepts null, so getSampleRate can return null
	 * after such a call.
	 */
	private Float sampleRate = 1.0F;
	public static boolean debugEnabled;
	public static boolean reportEnabled;
	/**
	 * Backs getAttributes, which hands out this live map, so entries put by callers and by
	 * resetState are seen by every user of the instance.
	 */
	private Map<String, String> attributes = new HashMap<String, String>();
	public static int counter = 0;
	SharedPreferences preferences = null;
	private Location locationValue = null;
	private Context context;

	public static final String PROCESSED_HEADER = "X-Tingyun-Processed";
	public static final String TX_DATA_HEADER = "X-Tingyun-Tx-Data";
	public static final String ID_HEADER = "X-Tingyun-Id";

	private boolean sendingEnabled;
	private boolean dataCollectionPaused = false;

	private int timeout = 4000;

	/**
	 * Starts at -2 until setLastErrorCode records a code.
	 */
	private int lastErrorCode = -2;

	public int bufferSize = 16;

	public static final String API_MARKER = "<_TY_C_API>";

	private boolean anrEnabled = true;

	private boolean traceEnabled = false;

	private boolean cacheEnabled = true;

	private String pendingData;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Location getLocation() {
		return locationValue;
	}

	public void setLocation(Location locationValue) {
		this.locationValue = locationValue;
	}

	public String getSessionToken() {
		return this.sessionToken;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public static AgentConfig getInstance() {
		return INSTANCE;
	}

	/**
	 * Marks the state completed, records a status attribute built from statusSuffix and empties
	 * the processed data. setStatusSuffix must run first for its value to appear: with suffix
	 * "abc" the attribute becomes {o:c|b:abc}, and with the default empty suffix it is {o:c|b:}.
	 */
	protected void resetState() {
		this.stateValue.set(STATE_CONNECTED);
		attributes.put("status", "{o:c|b:" + statusSuffix + "}");
		this.pendingData = "";
	}

	protected boolean isRunning() {
		return this.stateValue.get() == 1;
	}

	protected boolean isIdle() {
		return this.stateValue.get() == 0;
	}

	protected boolean isCompleted() {
		return this.stateValue.get() == STATE_CONNECTED;
	}

	protected String getTokenPrefix() {
		return this.tokenPrefix;
	}

	protected void setTokenPrefix(String paramString) {
		this.tokenPrefix = paramString;
	}

	protected boolean isConnected() {
		return this.connected.get();
	}

	protected void setConnected(boolean paramBoolean) {
		this.connected.set(paramBoolean);
	}

	protected int getRetryCount() {
		return this.retryCount.get();
	}

	protected int decrementRetryCount() {
		return this.retryCount.getAndDecrement();
	}

	protected Map<String, String> getAttributes() {
		return this.attributes;
	}

	public static final String DISABLED_VERSION_KEY = "NBSAgentDisabledVersion";

	protected String getProcessedData() {
		return pendingData;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUuid() {
		return this.uuid;
	}

	public static final String CHANNEL_KEY = "NBS_CHANNEL";
	private String serverUrl;

	protected String getServerUrl() {
		return this.serverUrl;
	}

	protected void setServerUrl(String s) {
		this.serverUrl = s;
	}

	public static final int STATUS_ON = 1;
	public static final int STATUS_OFF = 0;
	/**
	 * Private and never reassigned in this class, so getRetryLimit always returns 3.
	 */
	private static int retryLimit = 3;

	protected int getRetryLimit() {
		return AgentConfig.retryLimit;
	}

	protected int getState() {
		return this.stateValue.get();
	}

	protected String getLastResponse() {
		return this.lastResponse;
	}

	protected void setStatusSuffix(String statusSuffix) {
		this.statusSuffix = statusSuffix;
	}

	public Float getSampleRate() {
		return sampleRate;
	}

	public void setSampleRate(Float sampleRate) {
		this.sampleRate = sampleRate;
	}

	public void recordDate(Date startDate, boolean display) {
	}

	/**
	 * Appends the token to a fixed prefix, so token "abc" yields nbsagent_preference_abc.
	 */
	public static String getPreferenceName(String appToken) {
		return "nbsagent_preference_" + appToken;
	}

	public boolean isSendingEnabled() {
		return sendingEnabled;
	}

	public void setSendingEnabled(boolean sendingEnabled) {
		this.sendingEnabled = sendingEnabled;
	}

	public void setDataCollectionPaused(boolean paused) {
		this.dataCollectionPaused = paused;
	}

	public boolean isDataCollectionPaused() {
		return dataCollectionPaused;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Only STATUS_OFF (0) and STATUS_ON (1) change the flag; any other value, such as 5, leaves
	 * enabled as it was.
	 */
	public void setEnabledState(int state) {
		if (state == STATUS_OFF) {
			this.setEnabled(false);
		} else if (state == STATUS_ON) {
			this.setEnabled(true);
		}

	}

	public long getLastTimestamp() {
		return lastTimestampValue;
	}

	public void setLastTimestamp(long lastTimestampValue) {
		this.lastTimestampValue = lastTimestampValue;
	}

	public long getLastSendTime() {
		return lastSendTime;
	}

	public void setLastSendTime(long lastSendTime) {
		this.lastSendTime = lastSendTime;
	}

	private long lastSendTime;

	public void setLastErrorCode(int errorCode) {
		this.lastErrorCode = errorCode;
	}

	public int getLastErrorCode() {
		return lastErrorCode;
	}

	public boolean isAnrEnabled() {
		return anrEnabled;
	}

	public void setAnrEnabled(boolean anrEnabled) {
		this.anrEnabled = anrEnabled;
	}

	public void setTraceEnabled(boolean traceEnabled) {
		this.traceEnabled = traceEnabled;
	}

	public boolean isTraceEnabled() {
		return traceEnabled;
	}

	public boolean isCacheEnabled() {
		return cacheEnabled;
	}

	public void setCacheEnabled(boolean enabled) {
		this.cacheEnabled = enabled;
	}

	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * A negative draw is only negated, so -5 gives 5; a non-negative draw below 100 is raised by
	 * 100, so 42 gives 142; any other draw passes through unchanged.
	 */
	public static int generateRandomId() {
		int rand = new Random().nextInt();
		if (rand < 0) {
			rand = -rand;
		} else if (rand < 100) {
			rand += 100;
		}
		return rand;
	}

	/**
	 * Adds a fixed c=2 and the given count as suffixes, so ("host/path", 3) yields
	 * host/path;c=2;r=3.
	 */
	public static String appendRetryTag(String url, int retryCount) {
		return url + ";c=2;r=" + retryCount;
	}

	public static int maxBatchSize = 50;

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getTimeout() {
		return this.timeout;
	}

	public String userAgent;

	public String getUserAgent() {
		return this.userAgent;
	}

	public void setUserAgent(String agentInfo) {
		this.userAgent = agentInfo;
	}

	private boolean started ;

	public boolean isStarted() {
		return started;
	}

	public void setStarted(boolean started) {
		this.started = started;
	}


	public static String appKey="";
}
