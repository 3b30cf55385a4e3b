/*
 * Keeps the single queue and server URL for all user center requests. start comes from
 * UserCenterInitializer and setServerUrl from UserCenterManager.attachHost, and both must have run
 * before send accepts a request. RequestTask reads the URL when it is constructed, not when it is
 * sent.
 */
package cn.zalvovo.usercenter.core.net.http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * Sends the user center's requests through one Volley queue to the server URL (a setting).
 */
public final class RequestManager {

	private static RequestManager instance = new RequestManager();

	private RequestQueue queue;

	private String serverUrl;

	private RequestManager() {
	}

	public static RequestManager getInstance() {
		return instance;
	}

	/** Starts the queue once; replies are delivered on the main looper. */
	public synchronized void start() {
		// Synchronized, so repeated or concurrent calls still build and start only one queue;
		// NoCache means no reply is stored.
		if (queue == null) {
			queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
			queue.start();
		}
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void send(Request request) throws RequestException {
		// Either step missing makes the request fail here, before it reaches the queue.
		if (queue == null || serverUrl == null) {
			throw new RequestException("the user center is not initialized");
		}
		queue.add(request);
	}

	/**
	 * Behaves exactly like send.
	 */
	public void enqueue(Request request) throws RequestException {
		send(request);
	}
}
