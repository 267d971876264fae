/*
 * Lists a theme's missions grouped into sections. Header rows show a section's label, progress
 * count, colors and gift state, and item rows (type -100, item_theme_pic) show mission pictures.
 * Each picture loads through Glide with a spinner thumbnail and a MissionLockBinder, which shows
 * the shadow and lock views after the image arrives, so bindItem hides them first. Headers read
 * the theme's colors and a per-theme progress value from ThemeManager preferences to decide
 * whether to play a gift-opening Lottie animation, which is posted through the adapter's handler.
 */
package app.ui3;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.Theme;
import com.fenritro.finddiff.bean.ThemeMissionSection;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

import java.util.ArrayList;

import adapter.BaseMultiAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.SpinnerDrawable;
import com.bumptech.glide.request.RequestOptions;
import app.list.HeaderTypedItem;
import app.holder.StringUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.game.AppUtils;
import app.game.ThemeManager;

public final class ThemeTitleAdapter extends BaseMultiAdapter {
    public final Handler handler;
    public final Theme theme;

    public ThemeTitleAdapter(ArrayList arrayList, Theme theme) {
        super(R.layout.item_theme_title, arrayList);
        // The no-argument Handler binds to the constructing thread's Looper, so the adapter must
        // be created on a thread that has one; the delayed gift task runs on that thread.
        this.handler = new Handler();
        ((SparseIntArray) this.itemLayouts.getValue()).put(-100, R.layout.item_theme_pic);
        // The gift image is registered as a clickable child view, so taps on it reach the
        // adapter's child click handling.
        int giftViewId = (new int[]{R.id.item_image_gift})[0];
        this.clickViewIds.add(giftViewId);
        this.theme = theme;
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object obj) {
        int leftMargin;
        int rightMargin;
        ThemeMissionSection themeMissionSection = (ThemeMissionSection) obj;
        ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.item_content);
        AppCompatImageView appCompatImageView = baseViewHolder.getView(R.id.item_image);
        View view = baseViewHolder.getView(R.id.item_shadow);
        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.item_lock);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
        // Even and odd items get mirrored side margins
        if (themeMissionSection.getMissionData().index % 2 == 0) {
            // Both cases total 24 dp, so the content width stays the same and odd indices shift 6
            // dp to the right: 15/9 dp versus 21/3 dp.
            leftMargin = AppUtils.dpToPx(15.0f);
            rightMargin = AppUtils.dpToPx(9.0f);
        } else {
            leftMargin = AppUtils.dpToPx(21.0f);
            rightMargin = AppUtils.dpToPx(3.0f);
        }
        marginLayoutParams.leftMargin = leftMargin;
        marginLayoutParams.rightMargin = rightMargin;
        constraintLayout.setLayoutParams(marginLayoutParams);
        // Overlays are hidden on every bind because holders are recycled. MissionLockBinder shows
        // them again only when the load succeeds, so after a failed load they stay hidden.
        view.setVisibility(View.GONE);
        simpleDraweeView.setVisibility(View.GONE);
        MissionLockBinder missionLockBinder = new MissionLockBinder(themeMissionSection, view, simpleDraweeView);
        // By default the picture comes from the fixed remote base path plus the mission name and
        // ".jpg". When AppUtils.hasMissionImage reports a stored copy, the file under the storage
        // directory's fd_dl folder is used instead.
        String url = StringUtils.concat(new StringBuilder("http://images.example/pixel/pics/"), themeMissionSection.getMissionData().name, ".jpg");
        if (AppUtils.hasMissionImage(themeMissionSection.getMissionData())) {
            String fileName = StringUtils.concat(new StringBuilder(), themeMissionSection.getMissionData().name, ".jpg");
            url = AppUtils.getStorageDir() + "/fd_dl/" + fileName;
        }
        RequestBuilder request = Glide.with(getContext()).load(url);
        RequestBuilder transitionRequest = request.transition(DrawableTransitionOptions.withCrossFade());
        RequestManager requestManager = Glide.with(getContext());
        SpinnerDrawable spinnerDrawable = new SpinnerDrawable();
        // The spinner drawable shows as a thumbnail until the picture arrives and is never written
        // to the disk cache, and the cross-fade then swaps in the real image.
        transitionRequest.thumbnail(requestManager.load(spinnerDrawable).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))).addListener(missionLockBinder).into(appCompatImageView);
    }

    @Override
    public final void bindHeader(BaseViewHolder baseViewHolder, HeaderTypedItem headerTypedItem) {
        ThemeMissionSection themeMissionSection = (ThemeMissionSection) headerTypedItem;
        ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.item_text_num_bg);
        AppCompatTextView appCompatTextView = baseViewHolder.getView(R.id.item_text_num);
        AppCompatTextView appCompatTextView2 = baseViewHolder.getView(R.id.item_name);
        View bigCircle = baseViewHolder.getView(R.id.item_big_circle);
        View smallCircle = baseViewHolder.getView(R.id.item_small_circle);
        View giftImage = (CustomSimpleDraweeView) baseViewHolder.getView(R.id.item_image_gift);
        View giftOpenImage = (SimpleDraweeView) baseViewHolder.getView(R.id.item_image_gift_open);
        LottieAnimationView lottieAnimationView = baseViewHolder.getView(R.id.item_lottie_gift_open);
        // A recycled header may still be playing the gift animation, so it is stopped and hidden
        // before rebinding.
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setVisibility(View.GONE);
        // Shows progress as finished over total, for example "3/8".
        appCompatTextView.setText(themeMissionSection.finishNum + "/" + themeMissionSection.totalNum);
        Theme theme = this.theme;
        // The theme's label list must hold an entry at headerIndex.
        appCompatTextView2.setText((CharSequence) theme.getLabelList().get(themeMissionSection.headerIndex));
        // Sections with at least one finished mission use the theme's full colors, and those with
        // none fall through to the light variants below.
        if (themeMissionSection.finishNum >= 1) {
            float dpToPxFloat = AppUtils.dpToPxFloat(9.0f);
            int parseColor = Color.parseColor(theme.getCircleColor());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dpToPxFloat);
            gradientDrawable.setColor(parseColor);
            constraintLayout.setBackground(gradientDrawable);
            appCompatTextView2.setTextColor(Color.parseColor(theme.getTextColor()));
            // Number and circle colors change only when the theme gives a non-empty value;
            // otherwise the views keep their previous colors, which may come from a recycled row.
            if (theme.getNumColor() != null && theme.getNumColor().length() > 0) {
                appCompatTextView.setTextColor(Color.parseColor(theme.getNumColor()));
            }
            if (theme.getSmallCircleColor() != null && theme.getSmallCircleColor().length() > 0) {
                smallCircle.setBackground(AppUtils.createCircleDrawable(Color.parseColor(theme.getSmallCircleColor()), 255));
                bigCircle.setBackground(AppUtils.createCircleDrawable(Color.parseColor(theme.getSmallCircleColor()), 102));
            }
            // The closed gift shows by default, and a fully finished section swaps to the open
            // gift.
            giftOpenImage.setVisibility(View.INVISIBLE);
            giftImage.setVisibility(View.VISIBLE);
            if (themeMissionSection.finishNum == themeMissionSection.totalNum) {
                giftOpenImage.setVisibility(View.VISIBLE);
                giftImage.setVisibility(View.INVISIBLE);
                ThemeManager themeManager = ThemeManager.getInstance();
                int themeId = themeMissionSection.themeId;
                int headerIndex = themeMissionSection.headerIndex;
                // Animate the gift while this section is beyond the stored progress of the theme
                if (headerIndex + 1 > themeManager.prefs.getInt(String.valueOf(themeId), 0)) {
                    // For example, headerIndex 2 of theme 5 animates while the value stored under
                    // key "5" is 2 or less; once that value reaches 3, the open gift just shows
                    // without animation. Low-memory devices return here with the static open gift
                    // shown.
                    if (AppUtils.isLowMemoryDevice()) {
                        return;
                    }
                    // The static open gift is hidden so only the Lottie view shows, and the task
                    // posted 300 ms later runs on the handler's thread.
                    giftOpenImage.setVisibility(View.INVISIBLE);
                    lottieAnimationView.setAnimation("lottie/gift.zip");
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    this.handler.postDelayed(new app.ui.PostedUiTask(lottieAnimationView, 13), 300L);
                    return;
                }
                return;
            }
            return;
        }
        // With no finished mission the header uses the light color set and always shows the closed
        // gift.
        float dpToPxFloat2 = AppUtils.dpToPxFloat(9.0f);
        int parseColor2 = Color.parseColor(theme.getCircleColorLight());
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(dpToPxFloat2);
        gradientDrawable2.setColor(parseColor2);
        constraintLayout.setBackground(gradientDrawable2);
        appCompatTextView2.setTextColor(Color.parseColor(theme.getTextColorLight()));
        if (theme.getNumColorLight() != null && theme.getNumColorLight().length() > 0) {
            appCompatTextView.setTextColor(Color.parseColor(theme.getNumColorLight()));
        }
        if (theme.getSmallCircleColorLight() != null && theme.getSmallCircleColorLight().length() > 0) {
            smallCircle.setBackground(AppUtils.createCircleDrawable(Color.parseColor(theme.getSmallCircleColorLight()), 255));
            bigCircle.setBackground(AppUtils.createCircleDrawable(Color.parseColor(theme.getSmallCircleColorLight()), 102));
        }
        giftOpenImage.setVisibility(View.INVISIBLE);
        giftImage.setVisibility(View.VISIBLE);
    }
}
