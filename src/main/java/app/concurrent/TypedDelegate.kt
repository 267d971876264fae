/*
 * Adapts a single wrapped object, `target`, to many listener, factory and callback interfaces,
 * with the integer `kind` choosing the behaviour where one method serves several roles. Each
 * override casts `target` to the type it needs, so a delegate must be built with a `target` and
 * `kind` that match the interface it is used through; a mismatch throws ClassCastException at call
 * time. The secondary constructors and `create` fix `kind` for common targets. Other methods
 * ignore `kind` and rely on the cast alone. Ad bidding, list updates, WebView messaging, stream
 * encoding and view-tree walking are the main paths.
 */
package app.concurrent

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import android.webkit.WebView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.transition.PublicViewGroupOverlayImpl
import androidx.transition.CancelableTransition

import upload.EventStore
import upload.Uploader
import upload.UploaderProviders
import upload.WorkScheduler

import com.bumptech.glide.LazyHeadersBuilder
import com.doodlemobile.helper.bidding.BannerFacebookBiddingAds
import com.doodlemobile.helper.bidding.VideoFacebookBiddingAds
import com.facebook.biddingkit.auction.AuctionListener
import com.facebook.biddingkit.waterfall.Waterfall
import com.fenritro.finddiff.activity.MainActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

import loader.AssetFetcherFactory
import loader.AssetPathFetcher
import loader.AssetUriLoader
import loader.CachedModelLoader
import loader.ContextModelLoader
import loader.DataFetcher
import loader.EmptyModel
import loader.LoaderCache
import loader.LoaderRegistry
import loader.LocalUriFetcher
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.UriFetcherFactory
import loader.UriLoader

import compat.ItemInfoApi19
import compat.ItemInfoApi21

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap

import app.codec.FileEncoder
import app.codec.Options
import app.holder.TaggedHolder
import ads.bidding.BidLoadRunnable
import adapter.BaseSingleAdapter
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil as BoundaryUtil
import broadcast.BroadcastRegistry
import broadcast.PendingBroadcast
import cancel.CancelListener
import datastore.CorruptionException
import datastore.CorruptionHandler
import factory.ProviderHandle
import google.GoogleAd
import google.RewardedAdWrapper
import inject.Provider
import json.JsonUtil
import loading.AdLoadListener
import loading.AdRequest
import manager.FragmentNode
import manager.HostFragment
import network.NetworkAd
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import processor.ChildVisitor
import processor.ViewProcessor
import registry.AdSessionRegistry
import store.AdStore
import sync.SyncGuard
import task.TypedCallable
import walker.TreeWalker
import webkit.JsReplyProxy
import webkit.WebMessageListener
import webkit.WebViewFeature
import webmessage.WebMessage

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import app.ads.AdController

// One delegate type whose behaviour is chosen by [kind]; [target] is the wrapped object.
class TypedDelegate(@JvmField val target: Any?, @JvmField val kind: Int) : ListUpdateCallback, MenuBuilder.Callback, CancelListener, PublicViewGroupOverlayImpl,
    Provider, ModelLoaderFactory, AssetFetcherFactory,
    FileEncoder, UriFetcherFactory, AdLoadListener,
    OnUserEarnedRewardListener, AuctionListener, ViewProcessor, org.chromium.net.FileChannelProvider, FragmentNode, CorruptionHandler,
    WebMessageListenerBoundaryInterface {

    /**
     * Each secondary constructor pins `kind` for its target type: adapters get 0, header builders
     * 7, view groups 5 (the group's overlay is stored, not the group) and corruption lambdas 27.
     */
    constructor(mAdapter: BaseSingleAdapter) : this(mAdapter, 0)
    /**
     * The headers are copied into a new HashMap before wrapping, so later changes to the builder's
     * map do not reach this delegate.
     */
    constructor(builder: LazyHeadersBuilder) : this(Collections.unmodifiableMap(HashMap(builder.headers)), 7)
    constructor(group: ViewGroup) : this(group.getOverlay(), 5)
    constructor(produceNewData: (CorruptionException) -> Any?) : this(produceNewData, 27)

    /**
     * Only 12 and 24 choose a special target; every other `kind` gets a fresh `LoaderCache(7)`,
     * which `createLoader` later casts for `kind` 11.
     */
    constructor(kind: Int) : this(
        when (kind) {
            12 -> EmptyModel()
            24 -> BroadcastRegistry.shared
            else -> LoaderCache(7)
        }, kind
    )

    /**
     * When the adapter shows a header layout, list positions are shifted by one so the header row
     * is skipped; for example, a move from 0 to 2 with a header is reported as 1 to 3.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val adapter = target as BaseSingleAdapter
        adapter.notifyItemMoved(
            fromPosition + if (adapter.hasHeaderLayout()) 1 else 0,
            toPosition + if (adapter.hasHeaderLayout()) 1 else 0
        )
    }

    override fun add(view: View) {
        (target as ViewGroupOverlay).add(view)
    }

    /**
     * The stored lambda from the `kind` 27 constructor produces the replacement value; whatever it
     * returns or throws passes straight to the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(exception: CorruptionException): Any? =
        (target as (CorruptionException) -> Any?)(exception)

    override fun cancelTransition() {
        (target as CancelableTransition).cancel()
    }

    /**
     * Only the start position gets the header offset; `count` is passed through unchanged, as in
     * `onRemoved` and `onChanged`.
     */
    override fun onInserted(position: Int, count: Int) {
        val adapter = target as BaseSingleAdapter
        adapter.notifyItemRangeInserted(position + if (adapter.hasHeaderLayout()) 1 else 0, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        val adapter = target as BaseSingleAdapter
        adapter.notifyItemRangeRemoved(position + if (adapter.hasHeaderLayout()) 1 else 0, count)
    }

    /**
     * `target` must be a ContentResolver here; the fetcher is built with a fixed mode argument of
     * 1.
     */
    override fun openContentUri(uri: Uri): DataFetcher =
        LocalUriFetcher(target as ContentResolver, uri, 1)

    /**
     * Seven fields are read from the holder and cast; the Uploader takes the four handles first,
     * then the store, scheduler and guard, which is not the order the fields are read in.
     */
    override fun buildConfig(): Any {
        val holder = target as UploaderProviders
        val first = holder.a as ProviderHandle
        val eventStore = holder.e as EventStore
        val scheduler = holder.f as WorkScheduler
        val second = holder.b as ProviderHandle
        val third = holder.c as ProviderHandle
        val fourth = holder.d as ProviderHandle
        val guard = holder.g as SyncGuard
        return Uploader(first, second, third, fourth, eventStore, scheduler, guard)
    }

    /**
     * Reports a single feature name, the one matching the `onPostMessage` callback this class
     * implements.
     */
    override fun getSupportedFeatures() = arrayOf("WEB_MESSAGE_LISTENER")

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        val adapter = target as BaseSingleAdapter
        adapter.notifyItemRangeChanged(position + if (adapter.hasHeaderLayout()) 1 else 0, count, payload)
    }

    /**
     * Gathers the distinct root views of every visible ad view in the shared session registry,
     * orders them by z, then walks each with `visitor` using `target` as the processor. The `view`
     * argument is not used; `visitSelf` is ignored too.
     */
    override fun dispatchVisibleViews(
        view: View?,
        state: JSONObject?,
        visitor: ChildVisitor,
        visitSelf: Boolean,
        isShown: Boolean
    ) {
        // 遍历AdSession中的所有adView,找出其对应的 rootView
        // 过滤掉不可见的View
        val validRootViews = ArrayList<View>()
        // With no registry instance the list stays empty and nothing is walked.
        AdSessionRegistry.instance?.let { adSessionRegistry ->
            val internalAdSessions =
                Collections.unmodifiableCollection(adSessionRegistry.adSessions)
            // Identity keys ensure each root view object is added once, even when several ad views
            // share a root.
            val visitedRootViews =
                IdentityHashMap<View, View>(3 + 2 * internalAdSessions.size)
            // Sessions whose weak view reference is cleared are skipped.
            internalAdSessions.forEach { internalAdSession ->
                val adView = internalAdSession.adViewRef.get() as View?
                if (adView != null) {
                    // `isAttachedToWindow` is only consulted from KitKat on; on older releases
                    // every view counts as attached.
                    val attachedToWindow =
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || adView.isAttachedToWindow
                    if (attachedToWindow && adView.isShown) {
                        // skip views with a fully transparent ancestor
                        var parentView: View? = adView
                        var isParentAlpha = false
                        // Walks up through parents while they are Views; the walk ends at a
                        // non-View parent, such as the view root, or when any ancestor has alpha
                        // exactly 0.
                        while (parentView != null) {
                            if (parentView.alpha == 0F) {
                                isParentAlpha = true
                                break
                            } else {
                                val parentP = parentView.parent
                                if (parentP is View) {
                                    parentView = parentP
                                } else {
                                    parentView = null
                                }
                            }
                        }
                        if (isParentAlpha) {
                            // An invisible ancestor drops this ad view, but later sessions are
                            // still processed.
                            return@forEach
                        }
                        val rootView = adView.rootView
                        if (rootView != null) {
                            if (!visitedRootViews.containsKey(rootView)) {
                                visitedRootViews[rootView] = rootView
                                // Before Lollipop views have no z, so all roots compare as 0 and
                                // keep their insertion order.
                                val rootViewZ =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                        rootView.z
                                    else
                                        0.0F
                                // keep the list ordered by z
                                var i = validRootViews.size
                                // Insertion sort from the end: with z values [0, 2, 5] and a new
                                // root at 3, index 3 steps back past 5 to 2 and stops at 2, giving
                                // [0, 2, 3, 5]. Equal z values are placed after existing ones.
                                while (i > 0) {
                                    val targetV = validRootViews[i - 1]
                                    if ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                            targetV.z
                                        else 0.0F) > rootViewZ
                                    ) {
                                        --i
                                        continue
                                    }
                                    break
                                }
                                validRootViews.add(i, rootView)
                            }
                        }
                    }
                }
            }
        }
        // Roots are walked in ascending z order; `visitor` must be a TreeWalker and `target` a
        // ViewProcessor.
        validRootViews.forEach {
            (visitor as TreeWalker).walkView(it, target as ViewProcessor, state, isShown)
        }
    }

    /**
     * Opens a new input stream on the target file each call; the caller owns the channel and its
     * stream.
     */
    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel = FileInputStream(target as File).channel

    /**
     * Every view gets an all-zero rectangle, whatever is passed.
     */
    override fun describeView(view: View?): JSONObject = JsonUtil.createRect(0, 0, 0, 0)

    /**
     * Both branches store the ad under the request key, replacing any ad already kept for that
     * key; `kind` 18 requires a GoogleAd and every other `kind` a NetworkAd.
     */
    override fun onAdLoaded() {
        when (kind) {
            18 -> {
                val holder = target as TaggedHolder
                val store = holder.first as AdStore
                store.ads.put(
                    (holder.second as AdRequest).key,
                    holder.third as GoogleAd
                )
            }
            else -> {
                val holder = target as TaggedHolder
                val store = holder.first as AdStore
                store.ads.put(
                    (holder.second as AdRequest).key,
                    holder.third as NetworkAd
                )
            }
        }
    }

    /**
     * Handles a bidding result for a banner (`kind` 21) or a rewarded video (any other `kind`),
     * taking only the first bid from the bidder named FACEBOOK_BIDDER that passes the price check.
     */
    override fun onAuctionCompleted(waterfall: Waterfall?) {
        when (kind) {
            21 -> {
                val banner = target as BannerFacebookBiddingAds
                try {
                    AdController.log(
                        "BannerFacebookBiddingAds",
                        "auctionDidCompleteWithWaterfall banner ${banner.index}"
                    )
                    if (waterfall != null) {
                        var hasBid = false
                        // Entries without a bid or from other bidders are logged and skipped.
                        for (waterfallEntry in waterfall.entries()) {
                            val bidResult = waterfallEntry.entryName
                            AdController.log(
                                "BannerFacebookBiddingAds",
                                "banner bidding result item:$bidResult banner ${banner.index}"
                            )
                            val currBid = waterfallEntry.bid
                            if (currBid != null) {
                                if ("FACEBOOK_BIDDER" == bidResult) {
                                    // The entry is recorded even if its price later fails the
                                    // threshold.
                                    banner.waterfallEntry = waterfallEntry
                                    // The raw price is divided by 100: a raw 250 gives 2.5, which
                                    // passes the check below, while 80 gives 0.8 and does not.
                                    val price = currBid.price.toFloat() / 100f
                                    AdController.log(
                                        "BannerFacebookBiddingAds",
                                        " bidding result facebook price:${currBid.price} banner ${banner.index}"
                                    )
                                    if (price > 1.0F) {
                                        hasBid = true
                                        // An already loaded banner stops here with slot left as
                                        // it was, even though a bid was found.
                                        if (banner.isReady()) {
                                            return
                                        }
                                        (banner.adCallback as MainActivity?)?.runOnUiThread(
                                            BidLoadRunnable(
                                                banner,
                                                currBid
                                            )
                                        )
                                        // The load is posted to the activity's UI thread; if the
                                        // callback is not set, the safe call skips posting but the
                                        // loop still stops.
                                        break
                                    }
                                }
                            }
                        }
                        // Slot 3 marks that no bid qualified, and is also set when the waterfall
                        // is null.
                        if (!hasBid) {
                            banner.slot = 3
                        }
                    } else {
                        banner.slot = 3
                    }
                } catch (ex: Exception) {
                    // Failures are only printed; slot is then left untouched.
                    ex.printStackTrace()
                }
            }
            else -> {
                // If even the opening log call throws, the whole result is dropped and state is
                // left unchanged.
                try {
                    AdController.log(
                        "VideoFacebookBiddingAds",
                        "auctionDidCompleteWithWaterfall"
                    )
                } catch (ex: Exception) {
                    return
                }
                val video = target as VideoFacebookBiddingAds
                try {
                    if (waterfall != null) {
                        var hasBid = false
                        for (waterfallEntry in waterfall.entries()) {
                            val bidResult = waterfallEntry.entryName
                            AdController.log(
                                "VideoFacebookBiddingAds",
                                " bidding result item:$bidResult"
                            )
                            val currBid = waterfallEntry.bid
                            if (currBid != null) {
                                if ("FACEBOOK_BIDDER" == bidResult) {
                                    video.waterfallEntry = waterfallEntry
                                    val price = currBid.price.toFloat() / 100F
                                    AdController.log(
                                        "VideoFacebookBiddingAds",
                                        " bidding result facebook price:${currBid.price}"
                                    )
                                    // The loop breaks on the first accepted entry, so later
                                    // FACEBOOK_BIDDER entries are never considered.
                                    if (price > video.config.floor * -1.0F) {
                                        hasBid = true
                                        // The accepted bid's values are stored on config before
                                        // the rewarded load starts.
                                        video.config.ecpm = price
                                        video.config.encryptedCpm = currBid.encryptedCpm
                                        video.config.currency = currBid.currency
                                        video.loadRewardedWithBid(currBid)
                                        break
                                    }
                                }
                            }
                        }
                        // Without an accepted bid, or with a null waterfall, the ad state is set
                        // to 3; exceptions below are swallowed and leave the state as it was.
                        if (!hasBid) {
                            video.adState = 3
                        }
                    } else {
                        video.adState = 3
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * Returning false reports that the selection was not handled here.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    /**
     * ActionMenuView keeps its menu builder callback private, so the mode change goes no further.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        target as ActionMenuView
    }

    /**
     * Converts boundary-interface objects from the WebView provider into the support-library
     * message types and forwards them to the WebMessageListener held in `target`.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class, JSONException::class)
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val wmb = BoundaryUtil.castToSuppLibClass(
            WebMessageBoundaryInterface::class.java,
            message
        ) as WebMessageBoundaryInterface
        val ports = wmb.ports
        // Each raw port is wrapped, keeping the original order and count.
        val webMessageCompatPorts = Array(ports.size) { i ->
            PendingBroadcast(
                ports[i]
            )
        }
        // With payload support, type 0 builds a string message and type 1 a byte-array message;
        // any other type yields null and the listener is not called. Without support, the legacy
        // string data is used.
        val webMessageCompat: WebMessage? = if (WebViewFeature.MESSAGE_PAYLOAD.isSupported()) {
            val wMPB = BoundaryUtil.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java,
                (wmb as webkit.PayloadMessage).messagePayload
            ) as WebMessagePayloadBoundaryInterface
            when (wMPB.type) {
                0 -> WebMessage(wMPB.asString, webMessageCompatPorts)
                1 -> WebMessage(wMPB.asArrayBuffer, webMessageCompatPorts)
                else -> null
            }
        } else WebMessage(wmb.data, webMessageCompatPorts)
        webMessageCompat?.let {
            val proxy: IsomorphicObjectBoundaryInterface = BoundaryUtil.castToSuppLibClass(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as JsReplyProxyBoundaryInterface
            // `getOrCreatePeer` returns one reply peer per proxy, so repeated messages from the
            // same proxy reuse the same JsReplyProxy.
            val replyPeer = proxy.getOrCreatePeer(TypedCallable(proxy, 1)) as JsReplyProxy
            (target as WebMessageListener).onPostMessage(
                view,
                it,
                sourceOrigin,
                isMainFrame,
                replyPeer
            )
        }
    }

    /**
     * The reward item itself is not passed on; only the wrapper's listener is notified.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardedAdWrapper).rewardListener.onUserEarnedReward()
    }

    override fun remove(view: View) {
        (target as ViewGroupOverlay).remove(view)
    }

    /**
     * For `kind` 26 the hosted fragment's string is appended; other kinds use the default Object
     * form.
     */
    override fun toString(): String = when (kind) {
        26 -> super.toString() + "{fragment=" + (target as HostFragment) + "}"
        else -> super.toString()
    }

    /**
     * Kinds 10, 11 and 14 select asset, cached and URI loaders, with this delegate passed as their
     * factory where needed; any other `kind` expects a Context target.
     */
    override fun createLoader(registry: LoaderRegistry): ModelLoader = when (kind) {
        10 -> AssetUriLoader(target as AssetManager, this, 0)
        11 -> CachedModelLoader(target as LoaderCache, 1)
        14 -> UriLoader(this)
        else -> ContextModelLoader(
            target as Context,
            1
        )
    }

    /**
     * Copies the whole input stream into `file`, returning true only when every byte is written
     * and the stream closed without an IOException. The input stream itself is not closed here.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val inputStream = data as InputStream
        val arrayPool = target as ArrayPool
        var success = false
        // A 64 KiB buffer is borrowed from the pool and always returned in `finally`, whether the
        // copy succeeded or not.
        val buffer: ByteArray = arrayPool
                        .get(
                            65536,
                            ByteArray::class.java
                        ) as ByteArray
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var read: Int
            // Each pass writes exactly the bytes read, so a short final read does not write stale
            // buffer contents.
            while (inputStream.read(buffer).also { read = it } != -1) {
                os!!.write(
                    buffer,
                    0,
                    read
                )
            }
            os!!.close()
            success = true
        } catch (ex: IOException) {
            // The failure is logged only when that tag allows debug output.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ex)
            }
        } finally {
            if (os != null) {
                try {
                    os!!.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool
                        .put(
                            buffer
                        )
        }
        return success
    }

    /**
     * Ignores `target` and `kind`; the fetcher reads `path` from the given manager with mode
     * argument 0.
     */
    override fun openAsset(manager: AssetManager, path: String): DataFetcher =
        AssetPathFetcher(manager, path, 0)

    companion object {
        // Picks the item-info factory by API level: Lollipop and later pass all five values,
        // KitKat drops `isBase180`, and older releases get a null target. All three results use
        // `kind` 17.
        @JvmStatic
        fun create(x: Int, y: Int, w: Int, h: Int, isBase180: Boolean): TypedDelegate =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ->
                    TypedDelegate(
                        ItemInfoApi21.obtain(x, y, w, h, isBase180), 17
                    )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ->
                    TypedDelegate(
                        ItemInfoApi19.obtain(x, y, w, h),
                        17
                    )
                else -> TypedDelegate(
                        null,
                17
                )
            }
    }

}
