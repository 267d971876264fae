package com.doodlemobile.helper;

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

import app.ads.ThemeSaveCallback;

import java.util.Objects;

import listeners.ApsBannerListener;

import app.ui2.MainActivityObserver;

import app.ads.AdController;

/**
 * APS banner source that only creates a hidden view. reset and start do nothing, and isReady,
 * isLoading and tryShow always return false.
 */
public class BannerAps extends AdSource {
	public DTBAdView adView;

	public BannerAps() {
	}

	@Override
	public final void bind(final ThemeSaveCallback adInfo, final int idx,
			final HostActivity adCallback, BannerManager m) {
		try {
			manager = m;
			index = idx;
			AdController.log("BannerAps", "create");
			// Below API 19 no view is created and adView stays null.
			if (Build.VERSION.SDK_INT < 19) {
				AdController.log("BannerAps",
						"android sdk version is < 19, create aps banner " + idx + " failed, id=" + (String) adInfo.unitId);
				return;
			}
			adView = new DTBAdView(Objects.requireNonNull((MainActivity) adCallback), new ApsBannerListener(18));
			MainActivityObserver task = manager.adapter;
			// With no adapter the banner goes into a full-screen overlay added to the activity;
			// otherwise the adapter takes the view.
			if (task == null) {
				View adsView = ((LayoutInflater) ((MainActivity) adCallback)
						.getSystemService("layout_inflater")).inflate(
						R.layout.doodleads_admob, null);
				RelativeLayout adLayout = (RelativeLayout) adsView
						.findViewById(R.id.adContainerBottom);
				adLayout.addView((View) adView);
				((MainActivity) adCallback).addContentView((View) adsView, new RelativeLayout.LayoutParams(-1, -1));
			} else {
				Object unitId = adInfo.unitId;
				task.addViewToList((View) adView);
			}

			// 8 is View.GONE, so the banner starts hidden.
			adView.setVisibility(8);
		} catch (Exception e) {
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
	public final boolean isLoading() {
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
