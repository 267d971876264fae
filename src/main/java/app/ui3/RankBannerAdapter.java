/*
 * Binds list rows in one of two looks picked by type: ranking rows with index, name and
 * comma-formatted score, or theme banners loaded by Glide. The constructor picks the layout,
 * item_theme_banner for type 1 and item_rank otherwise, while bindItem and onViewHolderCreated
 * branch on type 0 for the ranking path. Ranking text sizes scale with the row width against a 310
 * dp design width.
 */
package app.ui3;

import android.graphics.Paint;
import android.util.TypedValue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.RankData;
import com.fenritro.finddiff.bean.ThemeBannerData;

import adapter.BaseSingleAdapter;
import app.binding.ImageItemBaseBinding;
import app.binding.RankItemBaseBinding;
import app.util.LogUtil;
import app.game.AppUtils;

public final class RankBannerAdapter extends BaseSingleAdapter {
    public final int type;

    public RankBannerAdapter(int type) {
        super(type == 1 ? R.layout.item_theme_banner : R.layout.item_rank, null);
        this.type = type;
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object obj) {
        switch (this.type) {
            case 0:
                RankData rankData = (RankData) obj;
                if (rankData == null) {
                    return;
                }
                RankItemBaseBinding rankItemBaseBinding = (RankItemBaseBinding) baseViewHolder.getBinding();
                if (rankItemBaseBinding != null) {
                    // Row width is 90% of the screen minus 16 dp. For example, a 360 dp screen
                    // gives (360 - 16) * 0.9 = 309.6 dp, close to the 310 dp design width, so
                    // sizes land near their base values.
                    float itemWidth = (AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(16.0f)) * 0.9f;
                    float pxToDp = AppUtils.pxToDp(itemWidth);
                    String valueOf = String.valueOf(rankData.index);
                    // Single-digit ranks are padded, so 7 shows as "07".
                    if (valueOf.length() == 1) {
                        valueOf = "0" + valueOf;
                    }
                    // Two digits get 9 dp and three digits get 7 dp at design width. Longer ranks
                    // keep whatever size the view already had, which may come from an earlier
                    // binding of a recycled row.
                    if (valueOf.length() == 2) {
                        rankItemBaseBinding.textIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (9.0f * pxToDp) / 310.0f);
                    } else if (valueOf.length() == 3) {
                        rankItemBaseBinding.textIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (7.0f * pxToDp) / 310.0f);
                    }
                    rankItemBaseBinding.textIndex.setText(valueOf);
                    float nameTextSize = (13.0f * pxToDp) / 310.0f;
                    rankItemBaseBinding.textName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, nameTextSize);
                    rankItemBaseBinding.textName.setText(rankData.name);
                    String formatWithCommas = AppUtils.formatWithCommas(rankData.score);
                    // The score view takes its size in pixels, and its other three metrics come
                    // from LogUtil.scale applied to the name size.
                    float dpToPxFloat = AppUtils.dpToPxFloat(nameTextSize);
                    rankItemBaseBinding.textScore.setTextMetrics(formatWithCommas, dpToPxFloat,
                            LogUtil.scale(nameTextSize, 3.0f, 39.0f), LogUtil.scale(nameTextSize, 5.0f, 39.0f),
                            LogUtil.scale(nameTextSize, 2.5f, 39.0f));
                    rankItemBaseBinding.textScore.setTextAlign(Paint.Align.CENTER);
                    return;
                }
                return;
            default:
                BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) baseViewHolder;
                ThemeBannerData themeBannerData = (ThemeBannerData) obj;
                ImageItemBaseBinding imageItemBaseBinding = (ImageItemBaseBinding) baseDataBindingHolder.getDataBinding();
                if (imageItemBaseBinding != null) {
                    // The banner file is the theme name plus "_banner.png", resolved to a full
                    // location by AppUtils.getThemeUrl.
                    Glide.with(getContext()).load(AppUtils.getThemeUrl(themeBannerData.name + "_banner.png")).into(imageItemBaseBinding.itemImage);
                    return;
                }
                return;
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder) {
        switch (this.type) {
            case 0:
                // Ranking rows attach their data binding here so bindItem can fetch it through
                // getBinding. Banner rows get theirs from BaseDataBindingHolder.
                androidx.databinding.DataBindingUtil.bind(baseViewHolder.itemView);
                return;
            default:
                return;
        }
    }
}
