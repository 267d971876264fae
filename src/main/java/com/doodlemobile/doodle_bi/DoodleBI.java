/*
 * Static entry point of an analytics library. The first onCreate creates the Room database and
 * configures four singletons: UserExistenceChecker, AdRevenueReporter, SessionManager and
 * RequestBuilder. They share the URLs, device ID, new HTTP clients and the "bi_sp" preferences.
 * Purchase revenue becomes AdShowRecorder tasks on the reporter's executor. Custom events go
 * through a batch that requestEventLogging opens, logEvent and logOnlyOnceEvent fill, and
 * commitEvent uploads, each queued on one single-thread executor. Purchases, event batches and
 * session tracking are skipped when the stored user status is 1. Ad revenue can also be forwarded
 * to Firebase Analytics and AppsFlyer.
 */
package com.doodlemobile.doodle_bi;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.appsflyer.AppsFlyerLib;
import com.doodlemobile.doodle_bi.db.BiDatabase;
import com.fenritro.finddiff.R;
import com.google.android.gms.common.util.Base64Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.EntityInsertionAdapter;

import callback.CallbackAdapter;
import data.BiMiscDao;
import entity.BiMiscEntry;
import event.BiEvent;
import fetch.IdFetchTask;
import ids.IdCache;
import app.ads.AdController;
import eventdata.EventRecord;
import okhttp3.OkHttpClient;
import sessiondata.Session;
import sessiondata.SessionRecord;

public class DoodleBI {

    /**
     * Used when the system property doodle_bi.record_url is unset. The user checker, ad reporter
     * and session manager all receive this one URL.
     */
    @NonNull
    private static final String BI_DEFAULT_AD_RECORD_URL = "https://adrecord.example/bi";

    /**
     * Used when doodle_bi.event_url is unset. It ends up in RequestBuilder.sharedInstance.name.
     */
    @NonNull
    private static final String BI_DEFAULT_EVENT_RECORD_URL = "https://eventrecord.example";

    protected static final int BI_AD_VERSION = 7;
    private static DoodleBI instance;
    private static final String TAG = "DoodleBI";
    /**
     * Null until setCurrSessionID is called. AdShowRecorder reads it into every ad record.
     */
    private String currSessionID;

    private String afID;
    private String appVersion;

    /**
     * A single worker thread, so the event tasks queued by the public methods run one at a time in
     * submission order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    private FirebaseAnalytics firebaseAnalytics = null;
    private Context context = null;

    /**
     * Null means no batch is open. Events are dropped until requestEventLogging creates a list,
     * and doCommitEvent sets it back to null.
     */
    @Nullable
    private List<BiEvent> pendingEvents;

    /**
     * An empty A/B tag, which checkVersion records and reports as NOAB.
     */
    public static void onCreate(@NonNull Application application, @NonNull String deviceID) {
        onCreate(application, deviceID, "");
    }

    public static void onCreate(@NonNull Application application, @NonNull String deviceID, @NonNull String abTestVersion) {
        // System properties can redirect both URLs without code changes.
        onCreate(application, deviceID, System.getProperty("doodle_bi.record_url", BI_DEFAULT_AD_RECORD_URL), System.getProperty("doodle_bi.event_url", BI_DEFAULT_EVENT_RECORD_URL), abTestVersion);
    }

    /**
     * Returns the A/B tag to report and persists it under ab_test_v. Empty input stores NOAB. The
     * first non-empty tag is stored and returned. Any later different tag stores NOAB, which then
     * differs from every real tag, so NOAB sticks. For example, stored "A" with "B" passed gives
     * NOAB, and a later "A" still gives NOAB.
     */
    private static String checkVersion(@NonNull Context context, @NonNull String abTestVersion) {
        SharedPreferences prefs = context.getSharedPreferences("bi_sp", Context.MODE_PRIVATE);
        if (abTestVersion.equals("")) {
            prefs.edit().putString("ab_test_v", "NOAB").apply();
            return "NOAB";
        }
        String prefsABTestVersion = prefs.getString("ab_test_v", "");
        if (prefsABTestVersion.equals("")) {
            prefs.edit().putString("ab_test_v", abTestVersion).apply();
            return abTestVersion;
        } else if (!prefsABTestVersion.equals(abTestVersion)) {
            prefs.edit().putString("ab_test_v", "NOAB").apply();
            return "NOAB";
        }

        return prefsABTestVersion;
    }

    public static void onCreate(@NonNull Application application, @NonNull String deviceID, @NonNull String recordUrl, @NonNull String uploadUrl, @NonNull String abTestVersion) {
        // Only the first call configures anything. Later calls, even with other URLs or device
        // IDs, do nothing.
        if (instance == null) {
            instance = new DoodleBI();

            // This holds the A/B tag from checkVersion, not the app's version string.
            String appVersion = checkVersion(application, abTestVersion);
            if (BiDatabase.instance == null) {
                // Room builds lazily and opens the file on the first query. No main-thread option
                // is set, so queries must run on a worker thread.
                BiDatabase.instance = Room.databaseBuilder(application, BiDatabase.class, "doodle_bi_database")
                        .build();
            }

            // Init checker
            UserExistenceChecker.instance = new UserExistenceChecker();
            UserExistenceChecker.instance.url = recordUrl;
            UserExistenceChecker.instance.deviceId = deviceID;
            UserExistenceChecker.instance.prefs = application.getSharedPreferences("bi_sp", Context.MODE_PRIVATE);
            UserExistenceChecker.instance.httpClient = new OkHttpClient();
            UserExistenceChecker.instance.userId = application.getPackageName();

            ServiceAdapter listener = new ServiceAdapter(0);
            // If both IDs are already cached, the user record is sent at once. Otherwise
            // IdFetchTask runs on a new thread and is given listener.
            if (IdCache.androidId != null && !IdCache.androidId.equals("") && IdCache.advertisingId != null && !IdCache.advertisingId.equals("")) {
                ServiceAdapter.recordUserAndCheck(IdCache.androidId, IdCache.advertisingId);
            } else {
                new Thread(new IdFetchTask(application, listener)).start();
            }

            // Init ad revenue reporter
            if (AdRevenueReporter.instance == null) {
                AdRevenueReporter.instance = new AdRevenueReporter();
                // AdShowRecorder posts ad records to it.
                AdRevenueReporter.instance.recordUrl = recordUrl;
                AdRevenueReporter.instance.httpClient = new OkHttpClient();
                AdRevenueReporter.instance.appId = application.getPackageName();
                AdRevenueReporter.instance.afId = deviceID;
                // Resolve the country from the SIM, falling back to the locale
                TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
                // getSimCountryIso is empty without a SIM, and then no entry matches. Each
                // CountryCodes entry is split on commas: its second field is compared and its
                // first field kept.
                String CountryZipCode = tm.getSimCountryIso().toUpperCase();
                String CountryID = "";
                String[] rl = application.getResources().getStringArray(R.array.CountryCodes);
                for (String g : rl) {
                    String[] ggg = g.split(",");
                    if (ggg[1].trim().equals(CountryZipCode.trim())) {
                        CountryID = ggg[0];
                        break;
                    }
                }

                // A second lookup in the same list, this time keyed by the default locale's
                // country.
                String lanCode = Locale.getDefault().getCountry().toUpperCase();
                String LanCountryCode = "";
                String[] Lcodelist = application.getResources().getStringArray(R.array.CountryCodes);
                for (String g : Lcodelist) {
                    String[] ggg = g.split(",");
                    if (ggg[1].trim().equals(lanCode.trim())) {
                        LanCountryCode = ggg[0];
                        break;
                    }
                }
                // The SIM match wins. For example, a French SIM on a US-locale phone yields the FR
                // entry's first field. The locale match is used only when the SIM lookup found
                // nothing, and it may be empty too.
                AdRevenueReporter.instance.location = (CountryID.equals("")) ? LanCountryCode : CountryID;
                AdRevenueReporter.instance.prefs = application.getSharedPreferences("bi_sp", Context.MODE_PRIVATE);
                // The A/B tag from checkVersion rides on every ad record as appVersion until
                // setAppVersion replaces it.
                AdRevenueReporter.instance.appVersion = appVersion;
                // The ID lookup is queued on the reporter's executor, so it runs before any ad
                // record queued later on the same executor.
                AdRevenueReporter.instance.executor.execute(new AdIdFetcher(application));
            }

            // Init session manager
            if (SessionManager.instance == null) {
                AdController.log("SessionLogger", "init SessionLogger ");
                SessionManager.instance = new SessionManager();
                SessionManager.instance.application = application;
                SessionManager.instance.appId = application.getPackageName();
                SessionManager.instance.prefs = application.getSharedPreferences("bi_sp", Context.MODE_PRIVATE);
                SessionManager.instance.sessionUrl = recordUrl;
                SessionManager.instance.channel = deviceID;
                SessionManager.instance.appVersion = appVersion;
                SessionManager.instance.client = new OkHttpClient();
                // -1 means the status has not been loaded yet. The persisted BI_CHECK_USER_KEY is
                // read, defaulting to 0.
                if (UserExistenceChecker.instance.userStatus == -1) {
                    UserExistenceChecker.instance.userStatus = UserExistenceChecker.instance.prefs.getInt("BI_CHECK_USER_KEY", 0);
                }
                // Status 1 disables session tracking: no lifecycle callbacks are registered and no
                // upload queue is restored.
                if (UserExistenceChecker.instance.userStatus != 1) {
                    SessionManager sessionManager = SessionManager.instance;
                    application.registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks(sessionManager));
                    application.registerActivityLifecycleCallbacks(new CallbackAdapter(sessionManager, 2));

                    // Restore the sessions still waiting for upload
                    SessionManager sessions = SessionManager.instance;
                    String uploadSessionsJson = sessions.prefs.getString("REQ_UPLOAD_SESSION_KEY", "");
                    Gson gson = new Gson();
                    AdController.log("SessionLogger", "readUploadSessions " + uploadSessionsJson);
                    if (uploadSessionsJson.length() > 0) {
                        // Sessions that failed to upload in a previous run are reloaded from
                        // preferences.
                        sessions.uploadSessions = gson.fromJson(uploadSessionsJson, new UploadSessionsTypeToken().getType());
                    }
                    // This branch also catches stored JSON that Gson parses to null, such as the
                    // literal null.
                    if (sessions.uploadSessions != null) {
                        AdController.log("SessionLogger", "readUploadSessions read ok");
                    } else {
                        AdController.log("SessionLogger", "readUploadSessions read new");
                        sessions.uploadSessions = new ConcurrentHashMap<>();
                    }
                }
            }

            // Init request event
            if (RequestBuilder.sharedInstance == null) {
                // This builder also holds deviceID in secondary and the package name in primary, which
                // doCommitEvent reads back.
                RequestBuilder.sharedInstance = new RequestBuilder(0);
                // The event upload URL is stored in name and a dedicated HTTP client in payload.
                RequestBuilder.sharedInstance.name = uploadUrl;
                RequestBuilder.sharedInstance.payload = new OkHttpClient();
                RequestBuilder.sharedInstance.primary = application.getPackageName();
                RequestBuilder.sharedInstance.secondary = deviceID;
            }

            // Both are set last. The Firebase and AppsFlyer methods depend on them and fail before
            // onCreate.
            instance.firebaseAnalytics = FirebaseAnalytics.getInstance(application.getApplicationContext());
            instance.context = application.getApplicationContext();
        }
    }

    /**
     * Records a purchase without a signature check. Nothing happens before onCreate or while the
     * reporter is disabled. purchase=true makes AdShowRecorder report provider and ad type -1, and
     * userLevel travels as the placement.
     */
    public static void recordInAppPurchaseNoCheck(float revenue, int userLevel) {
        if (AdRevenueReporter.instance != null)
        {
            if (AdRevenueReporter.instance.enabled) {
                if (UserExistenceChecker.instance.userStatus == -1) {
                    UserExistenceChecker.instance.userStatus = UserExistenceChecker.instance.prefs.getInt("BI_CHECK_USER_KEY", 0);
                }
                if (UserExistenceChecker.instance.userStatus != 1) {
                    AdRevenueReporter.instance.executor.execute(
                            new AdShowRecorder(
                                    AdRevenueReporter.instance,
                                    true, false, userLevel,
                                    0, revenue,
                                    "", "", true,
                                    "", ""));
                }
            }
        }
    }

    /**
     * The Base64 X.509 RSA public key verifies the Base64 signature over purchaseData using
     * SHA1withRSA. Only a valid signature leads to the same record as recordInAppPurchaseNoCheck.
     * Missing input is logged and dropped.
     */
    public static void recordInAppPurchase(float revenue, int userLevel, @Nullable String publicKey, @Nullable String purchaseData, @Nullable String signature) {
        if (AdRevenueReporter.instance != null) {
            if (!TextUtils.isEmpty(purchaseData) && !TextUtils.isEmpty(publicKey) && !TextUtils.isEmpty(signature)) {
                PublicKey key = null;

                try {
                    byte[] decodedKey = Base64Utils.decode(publicKey);
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeySpecException e) {
                    Log.e("IABUtil/Security", "Invalid key specification.");
                    throw new IllegalArgumentException(e);
                }

                try {
                    Signature sig = Signature.getInstance("SHA1withRSA");
                    sig.initVerify(key);
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    sig.update(purchaseData.getBytes());

                    if (!sig.verify(Base64Utils.decode(signature))) {
                        Log.e("IABUtil/Security", "Signature verification failed.");
                        return;
                    }
                } catch (NoSuchAlgorithmException e) {
                    Log.e("IABUtil/Security", "NoSuchAlgorithmException.");
                    return;
                } catch (InvalidKeyException e) {
                    Log.e("IABUtil/Security", "Invalid key specification.");
                    return;
                } catch (SignatureException e) {
                    Log.e("IABUtil/Security", "Signature exception.");
                    return;
                } catch (IllegalArgumentException e) {
                    // Every failure in this block returns before recording, so an unverified
                    // purchase is never reported.
                    e.printStackTrace();
                    return;
                }

                if (AdRevenueReporter.instance.enabled) {
                    if (UserExistenceChecker.instance.userStatus == -1) {
                        UserExistenceChecker.instance.userStatus = UserExistenceChecker.instance.prefs.getInt("BI_CHECK_USER_KEY", 0);
                    }
                    if (UserExistenceChecker.instance.userStatus != 1) {
                        AdRevenueReporter.instance.executor.execute(
                                new AdShowRecorder(
                                        AdRevenueReporter.instance,
                                        true, false, userLevel,
                                        0, revenue,
                                        "", "", true,
                                        "", ""));
                    }
                }

            } else {
                Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
            }
        }
    }

    /**
     * Requires onCreate to have run. The new version goes into the reporter and session manager,
     * replacing the A/B tag they were given. With no current session it starts one; otherwise it
     * updates the session, resets its status to 0 and queues an upload.
     */
    public static void setAppVersion(@NonNull String appVersion) {
        AdRevenueReporter.instance.appVersion = appVersion;
        SessionManager manager = SessionManager.instance;
        manager.appVersion = appVersion;
        Session session = manager.currentSession;
        if (session == null) {
            manager.startSession();
        } else {
            session.setAppVersion(appVersion);
            manager.currentSession.setStatus(0);
            manager.enqueueUpload(new SessionRecord(manager.appId, appVersion, manager.currentSession), new SessionTask(manager, 0));
        }
    }

    /**
     * Static access to the private event methods. Each runs on the calling thread rather than on
     * executor.
     */
    public static void callRequestEventLogging(DoodleBI bi) {
        bi.doRequestEventLogging();
    }

    public static void callCommitEvent(DoodleBI bi) {
        bi.doCommitEvent();
    }

    public static void callLogEvent(DoodleBI bi, String eventID, String eventValue, Map attrs) {
        bi.doLogEvent(eventID, eventValue, attrs);
    }

    public static void callLogOnlyOnceEvent(DoodleBI bi, String eventID, String eventValue, Map attrs) {
        bi.doLogOnlyOnceEvent(eventID, eventValue, attrs);
    }

    public static DoodleBI getInstance() {
        return instance;
    }

    private static Object configBiListener() {
        AdController.log(TAG, "configBiListener");
        return AdRevenueReporter.instance;
    }

    /**
     * Opens a new batch and discards any events still uncommitted.
     */
    private void doRequestEventLogging() {
        pendingEvents = Collections.synchronizedList(new ArrayList<BiEvent>());
    }

    /**
     * Wraps the open batch into one EventRecord and hands it to the builder's extra executor for
     * upload. The batch is closed even when it is empty or the user status is 1, so
     * requestEventLogging must run again before more events are kept.
     */
    private void doCommitEvent() {
        if (pendingEvents == null) return;
        if (!pendingEvents.isEmpty()) {
            RequestBuilder builder = RequestBuilder.sharedInstance;
            List<BiEvent> events = pendingEvents;
            for (BiEvent event : events) {
                // Every event is stamped with deviceID, kept in the builder's secondary field.
                event.setDeviceId((String) builder.secondary);
            }
            // The batch carries the package name, kept in the builder's primary field.
            EventRecord batch = new EventRecord((String) builder.primary, events);
            if (UserExistenceChecker.instance.userStatus == -1) {
                UserExistenceChecker.instance.userStatus = UserExistenceChecker.instance.prefs.getInt("BI_CHECK_USER_KEY", 0);
            }
            if (UserExistenceChecker.instance.userStatus != 1) {
                ((ExecutorService) builder.extra).execute(new EventUploadTask(builder, batch));
            }
        }
        // Clearing the field makes doLogEvent and doLogOnlyOnceEvent drop events until the next
        // requestEventLogging.
        pendingEvents = null;
    }

    private void doLogEvent(String eventID, String eventValue, Map attrs) {
        // The event is dropped silently when no batch is open.
        if (pendingEvents == null) return;
        pendingEvents.add(
                new BiEvent(
                        eventID,
                        eventValue,
                        0,
                        attrs
                )
        );
    }

    /**
     * Deduplicates across app runs by keeping eventID_eventValue in the bimisc table; only the
     * first call for a key queues an event. For example, "level" with "3" stores level_3, and any
     * later call counts 1 and logs Event Exist. "a_b" with "c" and "a" with "b_c" share one key.
     */
    private void doLogOnlyOnceEvent(String eventID, String eventValue, Map attrs) {
        if (pendingEvents == null) return;
        String uid = eventID + "_" + eventValue;
        BiMiscDao dao = BiDatabase.instance.getDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select count(*) from bimisc where `key`=?", 1);
        if (uid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uid);
        }
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        // The count query and the insert run directly on the current thread.
        Cursor cursor = database.query(query, null);
        int count;
        try {
            // An empty cursor counts as 0, meaning the key was never stored.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
        // The key is stored before the batch is committed, so an event whose batch is later
        // discarded still counts as logged.
        if (count == 0) {
            BiMiscEntry entry = new BiMiscEntry(uid);
            BiMiscDao insertDao = BiDatabase.instance.getDao();
            RoomDatabase insertDatabase = (RoomDatabase) insertDao.database;
            insertDatabase.assertNotSuspendingTransaction();
            insertDatabase.beginTransaction();
            try {
                ((EntityInsertionAdapter) insertDao.insertAdapter).insert(entry);
                insertDatabase.setTransactionSuccessful();
            } finally {
                insertDatabase.endTransaction();
            }
            pendingEvents.add(
                    new BiEvent(
                            eventID,
                            eventValue,
                            1,
                            attrs
                    )
            );
            AdController.log(TAG, "Event Not Exist " + uid);
        } else {
            AdController.log(TAG, "Event Exist " + uid);
        }
    }

    public void commitEvent() {
        // The work runs on executor after every task queued before it.
        executor.execute(new BiTaskRunner(this, 0));
    }

    public String getCurrSessionID() {
        return currSessionID;
    }

    public void logEvent(String eventID, String eventValue, Map<String, String> attrs) {
        executor.execute(new TrackEventRunnable(this, eventID, eventValue, attrs, 1));
    }

    public void logOnlyOnceEvent(String eventID, String eventValue, Map<String, String> attrs) {
        executor.execute(new TrackEventRunnable(this, eventID, eventValue, attrs, 0));
    }

    public void requestEventLogging() {
        executor.execute(new BiTaskRunner(this, 1));
    }

    /**
     * Requires onCreate to have created the reporter.
     */
    public void setAdPlacement(int placement) {
        AdRevenueReporter.instance.adPlacement = placement;
    }

    /**
     * Always reported as USD, whatever the ad network's currency. firebaseAnalytics is null until
     * onCreate.
     */
    public void LogAroFirebaseAdRevenueEvent(float revenue)
    {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "USD");
        bundle.putDouble("value", (double)revenue);
        firebaseAnalytics.logEvent("ad_impression", bundle);
    }

    /**
     * Any failure, including a null instance before onCreate, is logged rather than thrown.
     */
    public void LogFbvoAppsflyerAdRevenueEvent(float revenue)
    {
        try {
            String eventName = "af_purchase";
            HashMap eventValues = new HashMap();
            eventValues.put("af_revenue", revenue);
            eventValues.put("af_content_type", "sku");
            eventValues.put("af_content_id", "fbvo");
            eventValues.put("af_currency", "USD");
            AppsFlyerLib.getInstance().logEvent(DoodleBI.instance.context, eventName, eventValues);
        }catch(Exception e)
        {
            AdController.log(TAG, "log fbvo error " + e.getMessage());
        }
    }

    /**
     * A fixed custom Firebase event name with the revenue as value in USD.
     */
    public void LogTaichiTroasFirebaseAdRevenueEvent(float revenue)
    {
        String AD_REVENUE_001 = "Total_Ads_Revenue_001_v3";
        Bundle revenueBundle = new Bundle();
        revenueBundle.putDouble("value", (double)revenue);
        revenueBundle.putString("currency", "USD");
        firebaseAnalytics.logEvent(AD_REVENUE_001, revenueBundle);
    }

    public void setCurrSessionID(String value) {
        currSessionID = value;
    }

    /**
     * AdShowRecorder copies these tags into each record when it runs, so later records pick up new
     * tags.
     */
    public static void setABVersion(@NonNull String abTestVersion, @NonNull String abTestVersion2, @NonNull String abTestVersion3) {
        AdRevenueReporter.instance.abTestVersion1 = abTestVersion;
        AdRevenueReporter.instance.abTestVersion2 = abTestVersion2;
        AdRevenueReporter.instance.abTestVersion3 = abTestVersion3;
    }
}
