/*
 * Serializes a JSON snapshot on a background thread, then, on the main thread, sends it through
 * OmidBridge as setNativeViewHierarchy to every registered ad session whose id is in tags and
 * whose publisher.d is not later than timestamp. Mode 0 always serializes the snapshot. Any other
 * mode compares it with the one kept in owner.b, sends nothing when they are equal, and otherwise
 * stores the new one. Both modes finish through ResultTask.handleResult so the callback queue
 * moves on.
 */
package app.task;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import json.JsonUtil;

import publisher.AdSessionStatePublisher;

import registry.AdSessionRegistry;

import walker.TreeWalkerState;

import org.json.JSONObject;

public final class HierarchyTask extends ResultTask {

    public final HashSet tags;
    public final JSONObject json;
    public final long timestamp;
    public final int mode;

    public HierarchyTask(TreeWalkerState owner, HashSet tags, JSONObject json, long timestamp, int mode) {
        super(owner);
        this.mode = mode;
        // Copied so that later changes to the caller's set do not change which sessions this task
        // targets.
        this.tags = new HashSet(tags);
        this.json = json;
        this.timestamp = timestamp;
    }

    public void handleResult(String str) {
        switch (this.mode) {
            case 0:
                long publishTime = this.timestamp;
                HashSet hashSet = this.tags;
                AdSessionRegistry registry = AdSessionRegistry.instance;
                if (registry != null) {
                    // Iterates a read-only view of the registry's sessions. No registry instance
                    // means nothing is sent.
                    for (Object element : Collections.unmodifiableCollection(registry.adSessions)) {
                        AdSessionRegistry.Session session = (AdSessionRegistry.Session) element;
                        if (hashSet.contains(session.adSessionId)) {
                            AdSessionStatePublisher publisher = session.publisher;
                            // Sets publisher.c to 3 before sending, so a later mode-0 task skips a
                            // publisher already marked 3.
                            if (publishTime >= publisher.d && publisher.c != 3) {
                                publisher.c = 3;
                                OmidBridge.call(publisher.getWebView(), "setNativeViewHierarchy", str);
                            }
                        }
                    }
                }
                // Reached whether or not anything was sent, so the queue always advances.
                super.handleResult(str);
                return;
            default:
                // A null result from an unchanged snapshot sends nothing, but the queue still
                // advances.
                if (!TextUtils.isEmpty(str)) {
                    long lastTime = this.timestamp;
                    HashSet tagSet = this.tags;
                    AdSessionRegistry activeRegistry = AdSessionRegistry.instance;
                    if (activeRegistry != null) {
                        for (Object element : Collections.unmodifiableCollection(activeRegistry.adSessions)) {
                            AdSessionRegistry.Session session = (AdSessionRegistry.Session) element;
                            if (tagSet.contains(session.adSessionId)) {
                                AdSessionStatePublisher publisher = session.publisher;
                                // Unlike mode 0, there is no guard on publisher.c: each matching
                                // publisher is marked 2 and sent the string every time.
                                if (lastTime >= publisher.d) {
                                    publisher.c = 2;
                                    OmidBridge.call(publisher.getWebView(), "setNativeViewHierarchy", str);
                                }
                            }
                        }
                    }
                }
                super.handleResult(str);
                return;
        }
    }

    public Object doInBackground(Object[] params) {
        String str;
        switch (this.mode) {
            case 0:
                return this.json.toString();
            default:
                TreeWalkerState stateHolder = this.owner;
                JSONObject lastState = (JSONObject) stateHolder.b;
                JSONObject current = this.json;
                // When equal, null is returned and owner.b stays as it was. Otherwise the new
                // snapshot becomes the comparison base for the next task.
                if (JsonUtil.equalStates(current, lastState)) {
                    str = null;
                } else {
                    stateHolder.b = current;
                    str = current.toString();
                }
                return str;
        }
    }

    /**
     * Both branches pass the String result to handleResult, just as ResultTask.onPostExecute does.
     */
    public void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                handleResult((String) obj);
                return;
            default:
                handleResult((String) obj);
                return;
        }
    }
}
