/*
 * Packs many small callbacks into one Runnable. The constructor stores a kind number and two
 * objects, and run() casts those objects to the types that kind expects and performs a single
 * action. SerialExecutor, for example, wraps each submitted task as kind 0, so finishing the task
 * advances its queue. Instances share nothing with each other, but several branches change state
 * owned by the objects they hold, such as queues, locks and result holders. The caller must pass
 * objects of exactly the types the chosen kind casts to; otherwise run() throws
 * ClassCastException.
 */
package androidx.room;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

import async.SettableResult;
import async.SignalBundle;
import bus.PendingBroadcast;
import constraints.ConstraintController;
import consumer.Receiver;
import coroutine.Awaiter;
import coroutine.AwaiterImpl;
import delay.DelayedScheduler;
import dispatch.Dispatcher;
import download.SnapshotReceiver;
import download.SnapshotStation;
import event.Event;
import forward.EventForwarder;
import app.ads.AdController;
import app.trackers.ConstraintTracker;
import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import app.ads.AdConfig;
import app.ads.InterstitialAdSlot;
import app.ads.InterstitialManager;
import listener.ListenerSupport;
import listener.ResultListener;
import app.util.LogUtil;
import app.workstate.WorkSpec;
import payload.Payload;
import queue.TaskQueue;
import recreate.ActivityRecreator;
import recreate.LifecycleCheckCallbacks;
import result.ResultFactory;
import signal.SignalsCallback;
import tracking.ActivityTracker;
import work.ConstraintTrackingWorker;
import transport.Processor;
import transport.Request;

/**
 * Runs one of several small tasks, selected by {@link #kind}, on the two objects it was created with.
 */
public final class KindRunnable implements Runnable {
    /**
     * Selects the branch taken by run(); kinds 0 to 21 each have a branch, and any other value
     * reaches the last branch, which treats second as a Throwable.
     */
    public final int kind;
    /**
     * What this holds depends on kind. For most kinds it is the owner or source (an executor,
     * queue, future, worker or processor). For kinds 4, 5, 13 and 15 it is the value being handed
     * on.
     */
    public final Object first;
    /**
     * Usually the task, target or callback the kind acts on. For kind 21 it is the response, and
     * for the final branch it is the failure.
     */
    public final Object second;

    /** Delivers a connection-changed event to the listeners registered for it. */
    private final void dispatchConnectChanged() {
        PendingBroadcast broadcast = (PendingBroadcast) this.first;
        com.liulishuo.filedownloader.event.IDownloadEvent event = (com.liulishuo.filedownloader.event.IDownloadEvent) this.second;
        // Rejected before any lookup, so listeners never receive a null event.
        if (event == null) {
            throw new IllegalArgumentException("event must not be null!");
        }
        // The first read is unlocked; only a missing list is re-read under the lock on the
        // interned key, which every caller of that literal shares. If the list is still missing,
        // there is nothing to deliver.
        LinkedList listeners = (LinkedList) ((HashMap) broadcast.first).get("event.service.connect.changed");
        // If no listener was ever registered for the key, both reads give null and the event is
        // dropped without any signal.
        if (listeners == null) {
            synchronized ("event.service.connect.changed".intern()) {
                listeners = (LinkedList) ((HashMap) broadcast.first).get("event.service.connect.changed");
                if (listeners == null) {
                    return;
                }
            }
        }
        // Dispatch happens after the synchronized block, so listeners run without holding the
        // key's lock.
        PendingBroadcast.dispatch(listeners, event);
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            // Kind 0 is the wrapper that SerialExecutor.execute queues: first is that executor and
            // second is the command that was submitted.
            SerialExecutor executor = (SerialExecutor) this.first;
            try {
                ((Runnable) this.second).run();
            } finally {
                // In finally so the next queued task starts even when this one throws; otherwise
                // the serial executor would stay busy forever.
                executor.scheduleNext();
            }
        } else if (i == 1) {
            // Kind 1 bridges a future to an awaiter. The thread running this task blocks on the
            // future in first, then resumes or cancels the awaiter in second.
            Awaiter awaiter = (Awaiter) this.second;
            try {
                // get() blocks until the future completes.
                Object value = ((ListenableFuture) this.first).get();
                ((AwaiterImpl) awaiter).resumeWith(value);
            } catch (Throwable error) {
                // Failures from get() usually wrap the real error, so the cause is passed on; a
                // throwable without a cause is used as is.
                Throwable cause = error.getCause();
                if (cause == null) {
                    cause = error;
                }
                // Cancellation cancels the awaiter instead of resuming it with a failure.
                if (error instanceof CancellationException) {
                    ((AwaiterImpl) awaiter).cancel(cause);
                } else {
                    ((AwaiterImpl) awaiter).resumeWith(ResultFactory.failure(cause));
                }
            }
        } else if (i == 2) {
            // Kind 2 follows kind 0, except that first is a TaskQueue.
            TaskQueue queue = (TaskQueue) this.first;
            try {
                ((Runnable) this.second).run();
            } finally {
                // Same rule as kind 0: the queue advances whether or not the task throws.
                queue.scheduleNext();
            }
        } else if (i == 3) {
            ((ActivityTracker) this.first).listener.onActivity((Activity) this.second);
        } else if (i == 4) {
            // Kind 4 hands the Typeface in first to the callback stored in the SettableResult. The
            // callback is read once, so the null check and the call see the same value.
            FontCallback callback = (FontCallback) ((SettableResult) this.second).callback;
            // A cleared callback means nobody waits for the font, so the result is dropped.
            if (callback != null) {
                callback.onFontRetrieved((Typeface) this.first);
            }
        } else if (i == 5) {
            ((Receiver) this.second).accept(this.first);
        } else if (i == 6) {
            // Kind 6: first is the worker and second is a future.
            ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.first;
            // The check and the completion run under one lock, so the flag cannot change between
            // them.
            synchronized (worker.b) {
                // When h is set, i.i receives a retry result and the future in second is ignored;
                // otherwise i.k is given that future.
                if (worker.h) {
                    worker.i.i(ListenableWorker.Result.retry());
                } else {
                    worker.i.k((ListenableFuture) this.second);
                }
            }
        } else if (i == 7) {
            // Kind 7 runs the Callable in first on this thread and stores its outcome in the
            // SettableResult in second.
            SettableResult result = (SettableResult) this.second;
            try {
                // Cancellation cancels the result, and other exceptions become its failure. Errors
                // are not caught and leave the result unset.
                result.set(((Callable) this.first).call());
            } catch (CancellationException unused) {
                result.cancel();
            } catch (Exception e) {
                result.setException(e);
            }
        } else if (i == 8) {
            ((EventForwarder) this.first).target.deliver((Event) this.second);
        } else if (i == 9) {
            // Kind 9: first holds the collected map and any error, and second is the callback,
            // which gets exactly one of its two methods called.
            SignalBundle bundle = (SignalBundle) this.first;
            HashMap signals = (HashMap) bundle.signals;
            SignalsCallback callback = (SignalsCallback) this.second;
            // Collected signals win over a recorded error. With no signals and no error, success
            // is reported with an empty string.
            if (signals.size() > 0) {
                // The map is written out as a single JSON object string; for example, a map
                // holding a=1 becomes {"a":1}.
                callback.onSignalsCollected(new JSONObject(signals).toString());
            } else {
                String error = (String) bundle.error;
                if (error == null) {
                    callback.onSignalsCollected("");
                } else {
                    callback.onSignalsCollectionFailed(error);
                }
            }
        } else if (i == 10) {
            // Kind 10 runs the Processor in first on the Request in second, synchronously on this
            // thread, then passes the resulting payload to the request's listener.
            Request request = (Request) this.second;
            // The listener is read before process runs, so the listener notified is the one
            // attached to the request at that moment.
            ResultListener resultListener = request.listener;
            Payload payload = ((Processor) this.first).process(request);
            ListenerSupport.notifyResult(resultListener, payload);
        } else if (i == 11) {
            ((AwaiterImpl) this.second).resumeOn((Dispatcher) this.first);
        } else if (i == 12) {
            // Kind 12 builds the interstitial slots of the InterstitialManager in first from the
            // AdConfig array in second.
            AdConfig[] configs = (AdConfig[]) this.second;
            InterstitialManager manager = (InterstitialManager) this.first;
            // configs must hold at least count entries. Each run replaces the slot array, so
            // earlier slots are dropped.
            int count = manager.slotCount;
            // With a count of zero or less nothing happens, and the previous slot array stays in
            // place.
            if (count > 0) {
                try {
                    manager.slots = new InterstitialAdSlot[count];
                    // Example: with version 13 and config types 1, 9 and 3, indexes 0 and 2 are
                    // filled, and index 1 stays null because type 9 needs version 16.
                    for (int index = 0; index < count; index++) {
                        AdConfig config = configs[index];
                        // A null config leaves its index null, and the loop moves on to the next
                        // entry.
                        if (config != null) {
                            int type = config.type;
                            Object slot;
                            if (type == 1) {
                                // Type 1 has no version check; only types 9, 2 and 6 are gated, at
                                // versions 16, 14 and 14.
                                slot = AdController.newInstance("com.doodlemobile.helper.InterstitialAdmob");
                            } else if (type == 9) {
                                // Below the required version the slot stays null and this index is
                                // skipped.
                                if (AdController.version >= 16) {
                                    slot = AdController.newInstance("com.doodlemobile.helper.InterstitialMax");
                                } else {
                                    slot = null;
                                }
                            } else if (type == 2) {
                                if (AdController.version >= 14) {
                                    slot = AdController.newInstance("com.doodlemobile.helper.InterstitialFacebook");
                                } else {
                                    slot = null;
                                }
                            } else if (type == 6) {
                                if (AdController.version >= 14) {
                                    slot = AdController.newInstance("com.doodlemobile.helper.bidding.InterstitialFacebookBiddingAds");
                                } else {
                                    slot = null;
                                }
                            } else if (type == 3) {
                                slot = AdController.newInstance("com.doodlemobile.helper.InterstitialUnityAds");
                            } else if (type == 5) {
                                slot = AdController.newInstance("com.doodlemobile.helper.InterstitialVungle");
                            } else if (type == 4) {
                                slot = AdController.newInstance("com.doodlemobile.helper.InterstitialIronSource");
                            } else if (type == 7) {
                                slot = AdController.newInstance("com.doodlemobile.helper.InterstitialApplovin");
                            } else {
                                // An unknown type ends the whole loop through the catch below, so
                                // later entries are not loaded.
                                throw new RuntimeException("no interstitial ads type class found: "
                                        + LogUtil.adTypeName(configs[index].type));
                            }
                            // newInstance also returns null when the class cannot be loaded, so a
                            // missing network class skips its index just as a version that is too
                            // low does.
                            if (slot != null) {
                                // The slot is stored before loadAd runs, so it is already in the
                                // array during loading.
                                manager.slots[index] = (InterstitialAdSlot) slot;
                                ((InterstitialAdSlot) slot).loadAd(configs[index], index, manager.activity, manager);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure is only printed; slots filled before it stay in place.
                    e.printStackTrace();
                }
            }
        } else if (i == 13) {
            ((WebView) this.second).loadUrl((String) this.first);
        } else if (i == 14) {
            // Kind 14 logs the work id at debug level, then passes the WorkSpec in second to the
            // scheduler held by the DelayedScheduler in first.
            androidx.work.Logger logger = androidx.work.Logger.get();
            String tag = DelayedScheduler.TAG;
            WorkSpec workSpec = (WorkSpec) this.second;
            logger.debug(tag, "Scheduling work " + workSpec.id);
            ((DelayedScheduler) this.first).scheduler.schedule(workSpec);
        } else if (i == 15) {
            ((LifecycleCheckCallbacks) this.second).currentActivity = this.first;
        } else if (i == 16) {
            ((Application) this.second).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) this.first);
        } else if (i == 17) {
            // Kind 17 calls a stop method, found by reflection, on the object in second. It passes
            // first and false, plus a reason string when the three-argument form is used.
            try {
                Method method = ActivityRecreator.performStopActivity3Params;
                if (method != null) {
                    // The three-argument variant is preferred when it was found; otherwise the
                    // two-argument one is used.
                    method.invoke(this.second, new Object[] { this.first, Boolean.FALSE, "AppCompat recreation" });
                    return;
                }
                // If this method is null too, the call throws NullPointerException. That is not a
                // plain RuntimeException, so the first catch drops it.
                ActivityRecreator.performStopActivity2Params.invoke(this.second, new Object[] { this.first, Boolean.FALSE });
            } catch (RuntimeException re) {
                // Only a plain RuntimeException whose message starts with "Unable to stop" is
                // rethrown, and other runtime exceptions are dropped. Errors thrown inside the
                // invoked method arrive wrapped in a non-runtime exception and are logged.
                if (re.getClass() == RuntimeException.class && re.getMessage() != null
                        && re.getMessage().startsWith("Unable to stop")) {
                    throw re;
                }
            } catch (Throwable t) {
                // Log.e records the stack trace under the ActivityRecreator tag, and run then
                // returns normally.
                Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
            }
        } else if (i == 18) {
            // Kind 18: dispatchConnectChanged reads both fields itself.
            dispatchConnectChanged();
        } else if (i == 19) {
            // Kind 19: first is the tracker and second is the list of controllers, which are
            // updated in list order.
            for (ConstraintController next : (List<ConstraintController>) this.second) {
                // The tracker state is read again for each controller and stored before its
                // callback is notified.
                Object state = next.data = ((ConstraintTracker) this.first).currentState;
                next.notifyCallback(next.callback, state);
            }
        } else if (i == 20) {
            // Kind 20 passes a download snapshot to the receiver of the station's owner, then
            // removes the snapshot's id from the station's pending collection.
            SnapshotStation station = (SnapshotStation) this.first;
            SnapshotReceiver receiver = (SnapshotReceiver) station.owner.receiver;
            MessageSnapshot snapshot = (MessageSnapshot) this.second;
            receiver.receive(snapshot);
            // The id is removed only after receive returns, so it stays registered while the
            // receiver runs and stays registered if receive throws.
            station.pending.remove(Integer.valueOf(snapshot.getId()));
        } else if (i == 21) {
            // Kind 21 completes an HTTP call. first pairs the call with its callback, and exactly
            // one callback method runs.
            PendingBroadcast pending = (PendingBroadcast) this.first;
            // A canceled call reports an IOException instead of delivering the response.
            if (((HttpCall) pending.first).state.isCanceled()) {
                ((HttpCallback) pending.second).onFailure((HttpCall) pending.first, new IOException("Canceled"));
            } else {
                ((HttpCallback) pending.second).onResponse((HttpCall) pending.first, (HttpResponse) this.second);
            }
        } else {
            // Here second is the failure itself. It is passed to onFailure unchanged, with no
            // cancel check.
            PendingBroadcast pending = (PendingBroadcast) this.first;
            ((HttpCallback) pending.second).onFailure((HttpCall) pending.first, (Throwable) this.second);
        }
    }

    /**
     * Stores the arguments in the order given; the four-argument form swaps first and second.
     */
    public KindRunnable(Object first, Object second, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The boolean is never read; choosing this overload only swaps which argument lands in first
     * and which in second.
     */
    public KindRunnable(Object first, Object second, int kind, boolean swapped) {
        super();
        this.kind = kind;
        this.second = first;
        this.first = second;
    }
}
