/*
 * Builds an APS DTBAdView banner in the host MainActivity and places it either in the bottom
 * container of a newly inflated full-screen layout or, when the banner manager has an adapter, in
 * that adapter's view list.
 */
package com.doodlemobile.helper;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AdSource;
import app.ads.BannerManager;
import app.ads.HostActivity;

import com.amazon.device.ads.DTBAdView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;

import app.ads.BannerAdConfig;

import java.util.Objects;

import listeners.ApsBannerListener;

import app.ui2.MainActivityObserver;

import app.ads.AdController;

/**
 * APS banner source that only creates a hidden view. reset and start do nothing, and isReady,
 * isShown and tryShow always return false.
 */
public class BannerAps extends AdSource {
	public DTBAdView adView;

	public BannerAps() {
	}

	@Override
	public final void bind(final BannerAdConfig adInfo, final int idx,
			final HostActivity adCallback, BannerManager m) {
		try {
			manager = m;
			index = idx;
			AdController.log("BannerAps", "create");
			// Below API 19 bind returns before creating a view, so adView stays null; manager and
			// index are already set.
			if (Build.VERSION.SDK_INT < 19) {
				AdController.log("BannerAps",
						"android sdk version is < 19, create aps banner " + idx + " failed, id=" + adInfo.unitId);
				return;
			}
			// adCallback must be a MainActivity; a wrong type or null throws, and the catch below
			// only logs it.
			adView = new DTBAdView(Objects.requireNonNull((MainActivity) adCallback), new ApsBannerListener());
			MainActivityObserver task = manager.adapter;
			// With no adapter, the banner gets its own layout added over the activity content at
			// full width and height.
			if (task == null) {
				View adsView = ((LayoutInflater) ((MainActivity) adCallback)
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.doodleads_admob, null);
				RelativeLayout adLayout = adsView
						.findViewById(R.id.adContainerBottom);
				adLayout.addView(adView);
				((MainActivity) adCallback).addContentView(adsView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			} else {
				task.addViewToList(adView);
			}

			// The banner starts hidden.
			adView.setVisibility(View.GONE);
		} catch (Exception e) {
			// Any failure is only logged, so bind returns normally and the banner may be created
			// but not attached.
			AdController.log("BannerAps", e.toString());
		}

	}

	@Override
	public final void reset() {
	}

	@Override
	public final boolean isReady() {
		return false;
	}

	@Override
	public final boolean isShown() {
		return false;
	}

	@Override
	public final void start() {
	}

	@Override
	public final boolean tryShow(boolean show) {
		return false;
	}
}
