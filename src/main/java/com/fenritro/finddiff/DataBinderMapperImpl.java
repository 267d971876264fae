package com.fenritro.finddiff;

import app.binding.CryBinding;
import app.binding.CalendarBinding;
import app.binding.CloudSceneBinding;
import app.binding.CheckDialogBinding;
import app.binding.GiftDialogBinding;
import app.binding.HomePageBinding;
import app.binding.ItemImageContentBinding;
import app.binding.ItemLockBinding;
import app.binding.ItemTextBinding;
import binding.ItemTrophyBinding;
import app.binding.LoadingBinding;
import app.binding.LottieTextBinding;
import app.binding.GiftItemBinding;
import app.binding.MainPageBinding;
import binding.PlayBinding;
import app.binding.RankBinding;
import app.binding.RankItemBinding;
import app.binding.RateBinding;
import app.binding.ResetDialogBinding;
import app.binding.RewardDialogBinding;
import app.binding.RewardScrollBinding;
import app.binding.RewardViewBinding;
import app.binding.SingleLayoutBinding;
import app.binding.StartDailyBinding;
import app.binding.TaskDialogBinding;
import app.binding.TaskItemBinding;
import app.binding.TaskItemCompactBinding;
import app.binding.TrophyPageBinding;
import app.binding.ViewPagerBinding;
import app.holder.StringUtils;
import lookup.InnerBrLookup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layouts to their generated binding classes. Each layout gets a small case
 * number, and each case accepts only that layout's single "_0" root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * The capacity of 29 matches the number of entries put below. Adding a layout means adding both
    * a put here and a matching case in b().
    */
   public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(29);

   static {
      // The values 1..29 are the case numbers switched on in b(). SparseIntArray.get returns 0 for
      // an absent key, so a real entry must never use 0.
      LAYOUT_IDS.put(R.layout.activity_main, 1);
      LAYOUT_IDS.put(R.layout.dialog_exit, 2);
      LAYOUT_IDS.put(R.layout.dialog_lose, 3);
      LAYOUT_IDS.put(R.layout.dialog_rate, 4);
      LAYOUT_IDS.put(R.layout.dialog_reset, 5);
      LAYOUT_IDS.put(R.layout.dialog_task, 6);
      LAYOUT_IDS.put(R.layout.dialog_theme, 7);
      LAYOUT_IDS.put(R.layout.dialog_tips, 8);
      LAYOUT_IDS.put(R.layout.fragment_calendar, 9);
      LAYOUT_IDS.put(R.layout.fragment_daily, 10);
      LAYOUT_IDS.put(R.layout.fragment_home, 11);
      LAYOUT_IDS.put(R.layout.fragment_load, 12);
      LAYOUT_IDS.put(R.layout.fragment_main, 13);
      LAYOUT_IDS.put(R.layout.fragment_play, 14);
      LAYOUT_IDS.put(R.layout.fragment_rank, 15);
      LAYOUT_IDS.put(R.layout.fragment_setting_debug, 16);
      LAYOUT_IDS.put(R.layout.fragment_splash, 17);
      LAYOUT_IDS.put(R.layout.fragment_theme, 18);
      LAYOUT_IDS.put(R.layout.fragment_trophy, 19);
      LAYOUT_IDS.put(R.layout.fragment_tutorial, 20);
      LAYOUT_IDS.put(R.layout.fragment_win, 21);
      LAYOUT_IDS.put(R.layout.item_rank, 22);
      LAYOUT_IDS.put(R.layout.item_task, 23);
      LAYOUT_IDS.put(R.layout.item_task_week, 24);
      LAYOUT_IDS.put(R.layout.item_theme_banner, 25);
      LAYOUT_IDS.put(R.layout.item_theme_pic, 26);
      LAYOUT_IDS.put(R.layout.item_theme_title, 27);
      LAYOUT_IDS.put(R.layout.item_trophy, 28);
      LAYOUT_IDS.put(R.layout.item_year, 29);
   }

   /**
    * Returns one extra mapper, for the androidx base adapters module, so the data binding
    * framework can consult it for layouts this class does not know.
    */
   @Override
   public final List collectDependencies() {
      ArrayList dependencies = new ArrayList(1);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return dependencies;
   }

   /**
    * Builds the binding for a single-root layout. It returns null when layoutId is not in
    * LAYOUT_IDS. It throws when the layout is known but the root view's tag is missing or names a
    * different layout.
    */
   @Override
   public final ViewDataBinding getDataBinder(View view, int layoutId) {
      // An unknown layoutId yields 0, which skips all checks below and reaches the final return
      // null.
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         // A known layout whose root carries no tag cannot be matched. That case fails loudly here
         // rather than returning null.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         // Every case compares the tag to one exact string ending in "_0". No other variant of a
         // layout is accepted, and a mismatch throws instead of falling through.
         switch (localizedLayoutId) {
            case 1:
               if ("layout/activity_main_0".equals(tag)) {
                  return new CloudSceneBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_main is invalid. Received: "));
            case 2:
               if ("layout/dialog_exit_0".equals(tag)) {
                  return new CheckDialogBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_exit is invalid. Received: "));
            case 3:
               if ("layout/dialog_lose_0".equals(tag)) {
                  return new CryBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_lose is invalid. Received: "));
            case 4:
               if ("layout/dialog_rate_0".equals(tag)) {
                  return new RateBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_rate is invalid. Received: "));
            case 5:
               if ("layout/dialog_reset_0".equals(tag)) {
                  return new ResetDialogBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_reset is invalid. Received: "));
            case 6:
               if ("layout/dialog_task_0".equals(tag)) {
                  return new TaskDialogBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_task is invalid. Received: "));
            case 7:
               if ("layout/dialog_theme_0".equals(tag)) {
                  return new GiftDialogBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_theme is invalid. Received: "));
            case 8:
               if ("layout/dialog_tips_0".equals(tag)) {
                  return new ViewPagerBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_tips is invalid. Received: "));
            case 9:
               if ("layout/fragment_calendar_0".equals(tag)) {
                  return new CalendarBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_calendar is invalid. Received: "));
            case 10:
               if ("layout/fragment_daily_0".equals(tag)) {
                  return new TrophyPageBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_daily is invalid. Received: "));
            case 11:
               if ("layout/fragment_home_0".equals(tag)) {
                  return new HomePageBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_home is invalid. Received: "));
            case 12:
               if ("layout/fragment_load_0".equals(tag)) {
                  return new SingleLayoutBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_load is invalid. Received: "));
            case 13:
               if ("layout/fragment_main_0".equals(tag)) {
                  return new MainPageBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_main is invalid. Received: "));
            case 14:
               if ("layout/fragment_play_0".equals(tag)) {
                  return new PlayBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_play is invalid. Received: "));
            case 15:
               if ("layout/fragment_rank_0".equals(tag)) {
                  return new RankBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_rank is invalid. Received: "));
            case 16:
               if ("layout/fragment_setting_debug_0".equals(tag)) {
                  return new StartDailyBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_setting_debug is invalid. Received: "));
            case 17:
               if ("layout/fragment_splash_0".equals(tag)) {
                  return new LoadingBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_splash is invalid. Received: "));
            case 18:
               if ("layout/fragment_theme_0".equals(tag)) {
                  return new RewardScrollBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_theme is invalid. Received: "));
            case 19:
               if ("layout/fragment_trophy_0".equals(tag)) {
                  return new RewardViewBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_trophy is invalid. Received: "));
            case 20:
               if ("layout/fragment_tutorial_0".equals(tag)) {
                  return new LottieTextBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_tutorial is invalid. Received: "));
            case 21:
               if ("layout/fragment_win_0".equals(tag)) {
                  return new RewardDialogBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_win is invalid. Received: "));
            case 22:
               if ("layout/item_rank_0".equals(tag)) {
                  return new RankItemBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_rank is invalid. Received: "));
            case 23:
               if ("layout/item_task_0".equals(tag)) {
                  return new TaskItemBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_task is invalid. Received: "));
            case 24:
               if ("layout/item_task_week_0".equals(tag)) {
                  return new TaskItemCompactBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_task_week is invalid. Received: "));
            case 25:
               if ("layout/item_theme_banner_0".equals(tag)) {
                  return new ItemImageContentBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_theme_banner is invalid. Received: "));
            case 26:
               if ("layout/item_theme_pic_0".equals(tag)) {
                  return new ItemLockBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_theme_pic is invalid. Received: "));
            case 27:
               if ("layout/item_theme_title_0".equals(tag)) {
                  return new GiftItemBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_theme_title is invalid. Received: "));
            case 28:
               if ("layout/item_trophy_0".equals(tag)) {
                  return new ItemTrophyBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_trophy is invalid. Received: "));
            case 29:
               if ("layout/item_year_0".equals(tag)) {
                  return new ItemTextBinding(view);
               }

               throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_year is invalid. Received: "));
         }
      }

      // This is reached only for layouts absent from LAYOUT_IDS, because every known case either
      // returns or throws.
      return null;
   }

   /**
    * Never builds a binding and always returns null. For a known layout it still rejects an
    * untagged first view, and only views[0] is checked.
    */
   @Override
   public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
      // An empty array skips the check entirely, so views[0] is never read out of range.
      if (views.length != 0) {
         if (LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
         }
      }

      return null;
   }

   /**
    * Resolves a layout tag to an id through InnerBrLookup.keys. Both a null tag and an unknown tag
    * give 0.
    */
   @Override
   public final int getLayoutId(String tag) {
      int result = 0;
      if (tag == null) {
         return 0;
      } else {
         Integer value = (Integer)InnerBrLookup.keys.get(tag);
         // A tag missing from the lookup leaves result at 0 instead of unboxing null.
         if (value != null) {
            result = value.intValue();
         }

         return result;
      }
   }
}
