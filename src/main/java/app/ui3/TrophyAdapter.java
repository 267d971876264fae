/*
 * Shows monthly trophy cards under header rows; item rows use item_trophy under type -100, and
 * headers use item_year. Each card loads its month icon and picks a trophy tier from the ratio of
 * nowNum to maxNum. It then shows one of three states: a reward button with a "+N" tip when tipNum
 * is positive, a completed badge when the target is met, or a progress bar with count and total
 * texts sized from the card width. The reward button is registered as a clickable child view.
 */
package app.ui3;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.TrophyData;
import com.fenritro.finddiff.bean.TrophySection;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.ProgressView;
import com.fenritro.finddiff.view.StrokeView;

import java.util.ArrayList;

import adapter.BaseMultiAdapter;
import androidx.core.content.ContextCompat;
import app.util.LogUtil;
import app.list.HeaderTypedItem;
import app.game.AppUtils;
import app.game.GameConstants;

public final class TrophyAdapter extends BaseMultiAdapter {
    public TrophyAdapter(ArrayList arrayList) {
        super(R.layout.item_year, arrayList);
        ((SparseIntArray) this.itemLayouts.getValue()).put(-100, R.layout.item_trophy);
        int rewardViewId = (new int[]{R.id.item_btn_reward})[0];
        this.clickViewIds.add(rewardViewId);
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object obj) {
        TrophySection trophySection = (TrophySection) obj;
        String monthName = trophySection.getTrophyData().monthName;
        AppCompatImageView appCompatImageView = baseViewHolder.getView(R.id.item_image_trophy);
        AppCompatImageView appCompatImageView2 = baseViewHolder.getView(R.id.item_image_num);
        AppCompatImageView appCompatImageView3 = baseViewHolder.getView(R.id.item_month_image);
        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.item_image_completed);
        ProgressView progressView = baseViewHolder.getView(R.id.item_progress);
        StrokeView strokeView = baseViewHolder.getView(R.id.item_progress_text);
        StrokeView strokeView2 = baseViewHolder.getView(R.id.item_total_text);
        CustomConstraintLayout customConstraintLayout = baseViewHolder.getView(R.id.item_btn_reward);
        StrokeView strokeView3 = baseViewHolder.getView(R.id.item_text_tip_num);
        TrophyData trophyData = trophySection.getTrophyData();
        RequestManager requestManager = Glide.with(getContext());
        ((RequestBuilder) LogUtil.load(GameConstants.medalMonthIcons[trophySection.getTrophyData().monthIndex], requestManager)).into(appCompatImageView3);
        // Any running animation on a recycled reward button is cleared before rebinding.
        customConstraintLayout.clearAnimation();
        // Trophy tier by thirds of the monthly target: gray, copper, silver, gold
        if (trophySection.getTrophyData().nowNum < trophySection.getTrophyData().maxNum / 3.0f) {
            Glide.with(getContext()).load(R.drawable.gray_trophy).into(appCompatImageView);
            Glide.with(getContext()).load(GameConstants.grayLevelIcons[trophySection.getTrophyData().monthIndex]).into(appCompatImageView2);
        } else if (trophySection.getTrophyData().nowNum >= trophySection.getTrophyData().maxNum / 3.0f && trophySection.getTrophyData().nowNum < (trophySection.getTrophyData().maxNum * 2) / 3.0f) {
            Glide.with(getContext()).load(R.drawable.copper_trophy).into(appCompatImageView);
            Glide.with(getContext()).load(GameConstants.copperLevelIcons[trophySection.getTrophyData().monthIndex]).into(appCompatImageView2);
        } else if (trophySection.getTrophyData().nowNum < (trophySection.getTrophyData().maxNum * 2) / 3.0f || trophySection.getTrophyData().nowNum >= trophySection.getTrophyData().maxNum) {
            Glide.with(getContext()).load(R.drawable.gold_trophy).into(appCompatImageView);
            Glide.with(getContext()).load(GameConstants.goldLevelIcons[trophySection.getTrophyData().monthIndex]).into(appCompatImageView2);
        } else {
            Glide.with(getContext()).load(R.drawable.silver_trophy).into(appCompatImageView);
            Glide.with(getContext()).load(GameConstants.silverLevelIcons[trophySection.getTrophyData().monthIndex]).into(appCompatImageView2);
        }
        // A pending tip takes precedence over both the completed and in-progress displays: only
        // the reward button and its "+N" text remain, with the button's own animation switched
        // off.
        if (trophyData.tipNum > 0) {
            simpleDraweeView.setVisibility(View.INVISIBLE);
            strokeView.setVisibility(View.INVISIBLE);
            strokeView2.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.INVISIBLE);
            customConstraintLayout.clearAnimation();
            customConstraintLayout.setVisibility(View.VISIBLE);
            customConstraintLayout.animEnabled = false;
            strokeView3.setTextMetrics("+" + trophyData.tipNum, AppUtils.dpToPxFloat(15.0f), LogUtil.scale(15.0f, 4.0f, 45.0f), LogUtil.scale(15.0f, 6.0f, 45.0f), LogUtil.scale(15.0f, 3.0f, 45.0f));
            strokeView3.setTextColor(Color.parseColor("#fff200"));
            return;
        }
        customConstraintLayout.clearAnimation();
        customConstraintLayout.setVisibility(View.INVISIBLE);
        // Without a tip, a met target shows only the completed badge; otherwise the count, total
        // and progress bar show.
        if (trophyData.nowNum >= trophyData.maxNum) {
            simpleDraweeView.setVisibility(View.VISIBLE);
            strokeView.setVisibility(View.INVISIBLE);
            strokeView2.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.INVISIBLE);
        } else {
            simpleDraweeView.setVisibility(View.INVISIBLE);
            strokeView.setVisibility(View.VISIBLE);
            strokeView2.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            // Card width assumes 4 columns on tablets and 3 on phones, with 10 dp between columns
            // and 32 dp of outer padding. For example, a 360 dp phone gives (360 - 52) / 3 ≈ 102.7
            // dp, close to the 103 dp design width used below.
            int columns = 4;
            if (!AppUtils.isTablet()) {
                columns = 3;
            }
            float f = (AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(((columns - 1) * 10) + 32)) / columns;
            float pxToDp = AppUtils.pxToDp(f);
            float offset;
            // Counts below 10 shift the split point: the offset, 5 dp at the 103 dp design width,
            // is added to the count's inset and subtracted from the total's.
            if (trophyData.nowNum < 10) {
                offset = AppUtils.dpToPxFloat((pxToDp * 5.0f) / 103.0f);
            } else {
                offset = 0.0f;
            }
            // Both texts are 15 dp at design width, scaled in proportion to the card width.
            float textSize = (pxToDp * 15.0f) / 103.0f;
            strokeView.setTextMetrics("", AppUtils.dpToPxFloat(textSize), LogUtil.scale(textSize, 4.0f, 45.0f), LogUtil.scale(textSize, 6.0f, 45.0f), LogUtil.scale(textSize, 3.0f, 45.0f));
            strokeView.setText("" + trophyData.nowNum);
            // The count is right-aligned and the total left-aligned around the card's middle (f /
            // 2), so together they read like "7/30". The count's inset also adds 2/45 of 15 dp.
            strokeView.leftInset = AppUtils.dpToPxFloat(15.0f) * 2.0f / 45.0f + ((f / 2.0f) + offset);
            strokeView.setTextAlign(Paint.Align.RIGHT);
            strokeView2.setTextMetrics("", AppUtils.dpToPxFloat(textSize), LogUtil.scale(textSize, 4.0f, 45.0f), LogUtil.scale(textSize, 6.0f, 45.0f), LogUtil.scale(textSize, 3.0f, 45.0f));
            strokeView2.setTextColor(Color.parseColor("#6F6F6F"));
            strokeView2.setText("/" + trophyData.maxNum);
            strokeView2.leftInset = (f / 2.0f) - offset;
            strokeView2.setTextAlign(Paint.Align.LEFT);
            strokeView2.outlined = false;
            float dpToPxFloat = AppUtils.dpToPxFloat(3.0f);
            int trackColor = ContextCompat.getColor(getContext(), R.color.colorTrophyProgressBG);
            int fillColor = ContextCompat.getColor(getContext(), R.color.colorProgress);
            progressView.cornerRadius = dpToPxFloat;
            progressView.trackColor = trackColor;
            progressView.fillColor = fillColor;
            progressView.showGloss = true;
            progressView.invalidate();
            // Progress is the fraction nowNum / maxNum, so 7 of 30 gives about 0.23.
            progressView.setProgress((trophyData.nowNum + 0.0f) / trophyData.maxNum);
        }
    }

    @Override
    public final void bindHeader(BaseViewHolder baseViewHolder, HeaderTypedItem headerTypedItem) {
        TrophySection trophySection = (TrophySection) headerTypedItem;
        String name = trophySection.name;
        StrokeView strokeView = baseViewHolder.getView(R.id.item_text);
        // Header text is 18 dp with LogUtil.scale metrics against 54. It is left-aligned with an
        // inset of 2/54 of 18 dp, about 0.67 dp in pixels.
        strokeView.setTextMetrics(trophySection.name, AppUtils.dpToPxFloat(18.0f), LogUtil.scale(18.0f, 4.0f, 54.0f), LogUtil.scale(18.0f, 6.0f, 54.0f), LogUtil.scale(18.0f, 3.0f, 54.0f));
        strokeView.setTextAlign(Paint.Align.LEFT);
        strokeView.leftInset = (AppUtils.dpToPxFloat(18.0f) * 2.0f) / 54.0f;
    }
}
