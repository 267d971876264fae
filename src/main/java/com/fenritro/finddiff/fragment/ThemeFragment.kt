/*
 * Shows one theme's missions in a two-column grid with a header and footer, alongside a countdown
 * to the theme's end time. onCreateView inflates the binding, and onViewCreated then fills it: it
 * creates the view models, observes their live data through ThemeFragmentCallback instances told
 * apart by a code, starts the countdown, derives item geometry from the screen width, and sizes
 * four layouts to one item height. findFirstUnlockedIndex and computeItemX turn mission state into
 * a pixel offset using that geometry, so they rely on onViewCreated having run first. Back presses
 * reach this fragment only between onStart and onStop.
 */
package com.fenritro.finddiff.fragment

import app.ui3.ThemeTitleAdapter
import callbacks.ActivityCallbacks
import callbacks.ThemeSectionClickListener
import app.binding.ResultBaseBinding
import app.holder.TaggedHolder
import app.util.LogUtil
import app.handler.CountdownHandler
import app.finddiff.ui.ConsumeTouchListener
import app.finddiff.ui.NavigationFragment
import app.finddiff.ui.ThemeFragmentCallback
import app.finddiff.ui.ThemeFragmentClickListener
import app.finddiff.ui.ThemeScrollListener
import app.finddiff.ui.ThemeTouchListener
import app.game.AppUtils
import app.game.ThemeManager
import app.game.GameConstants
import app.ui.ThemeBottomView
import app.ui.ThemeTopView
import app.mission.CountdownViewModel
import app.mission.MissionViewModel
import app.mission.RewardViewModel
import app.mission.StatsViewModel
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.fenritro.finddiff.R
import com.fenritro.finddiff.activity.MainActivity
import com.fenritro.finddiff.bean.MissionData
import com.fenritro.finddiff.bean.ThemeMissionSection
import java.util.Calendar
import kotlin.math.ceil

class ThemeFragment : NavigationFragment(), ActivityCallbacks {
    /**
     * Assigned in onCreateView; every other lifecycle method here reads it, so it must not be
     * touched before that call.
     */
    lateinit var binding: ResultBaseBinding
    lateinit var themeViewModel: MissionViewModel
    lateinit var countdownViewModel: CountdownViewModel
    lateinit var missionViewModel: StatsViewModel
    lateinit var rewardViewModel: RewardViewModel
    lateinit var themeAdapter: ThemeTitleAdapter
    @JvmField var currentMission: MissionData? = null
    lateinit var headerView: ThemeTopView
    lateinit var footerView: ThemeBottomView

    /**
     * This and the following geometry fields stay zero until onViewCreated computes them from the
     * screen width.
     */
    @JvmField var leftOffset: Float = 0f
    var topOffset: Float = 0f
    @JvmField var itemWidth: Float = 0f
    @JvmField var itemHeight: Float = 0f
    @JvmField var gapSmall: Float = 0f
    @JvmField var gapLarge: Float = 0f

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment;
     * onDestroyView clears whatever is still queued on it.
     */
    @JvmField val uiHandler = Handler()
    @JvmField var lastPosition = 0
    /**
     * Set in onViewCreated as four item heights plus both offsets.
     */
    @JvmField var scrollLimit = 0
    @JvmField var pendingCount = 0
    @JvmField var scrollEnabled: Boolean = false

    // Index of the last unlocked, unfinished mission, moved back to the start of its row.
    fun findFirstUnlockedIndex(): Int {
        var index = -1
        // The scan runs from the end, so the last matching mission wins; header sections are
        // skipped before getMissionData is dereferenced.
        for (i in themeAdapter.data.size - 1 downTo 0) {
            val section = themeAdapter.data.get(i) as ThemeMissionSection
            if (!section.isHeader && section.getMissionData()!!.lock == 0 && section.getMissionData()!!.wasComplete != 1) {
                index = section.getMissionData()!!.index
                break
            }
        }
        // Example: index 5 becomes 4 and stays 4 because it is even, while index 4 becomes 3 and
        // then 2. An index of 0, or -1 when nothing matched, is returned unchanged.
        if (index >= 1) {
            index -= 1
            if (index % 2 != 0) index -= 1
        }
        return index
    }

    /**
     * Returns index * itemHeight plus the offsets, minus half of the reference height. Falls back
     * to the screen height while the list's height is zero.
     */
    fun computeItemX(index: Int): Int {
        var screenHeight = binding.mRecyclerView.height
        if (screenHeight == 0) screenHeight = AppUtils.getScreenHeight()
        // Example: index 2, itemHeight 1000, leftOffset 639, gapLarge 201 and a list height of
        // 2000 give 2000 + 639 - 1000 + 201 = 1840.
        return (index * itemHeight + leftOffset - screenHeight / 2f + gapLarge).toInt()
    }

    override fun onBackPressed(): Boolean {
        // The shared reward model is marked inactive before the navigation runs; true is returned
        // after navigating up.
        rewardViewModel.active = false
        NavHostFragment.findNavController(this).navigateUp()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_theme,
            container,
            false
        )

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every pending callback and message, so nothing queued runs against the destroyed
        // view.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as MainActivity).addBackPressHandler(this)
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).removeBackPressHandler(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This model and the stats and reward models are created from the activity, while the
        // countdown model is created from the fragment itself.
        themeViewModel =
            TaggedHolder(requireActivity()).create(
                MissionViewModel::class.java
            )
        // Observing with viewLifecycleOwner ends each subscription when the view is destroyed,
        // even though the fragment may still live.
        themeViewModel.themeMissions.observe(
            viewLifecycleOwner,
            ThemeFragmentCallback(this, 2)
        )

        missionViewModel =
            TaggedHolder(requireActivity()).create(
                StatsViewModel::class.java
            )
        missionViewModel.rankData.observe(
            viewLifecycleOwner,
            ThemeFragmentCallback(this, 3)
        )

        countdownViewModel =
            TaggedHolder(this).create(
                CountdownViewModel::class.java
            )
        val themeId = requireArguments().getInt("id", 0)
        val countdown = countdownViewModel
        val endTime = ThemeManager.getInstance().findThemeById(themeId).endTime
        // Start the countdown towards the theme's end time.
        try {
            // If parsing fails, the exception is only printed and no countdown starts, but the
            // observer below is still registered.
            val date = GameConstants.dateKeyFormat.parse(endTime)
            if (date != null) {
                val calendar = Calendar.getInstance()
                // The calendar is stored before its time is set; because both refer to the same
                // object, endCalendar still ends up holding the parsed date.
                countdown.endCalendar = calendar
                calendar.time = date
                val previousHandler = countdown.timerHandler
                // Any earlier handler is cleared first, so a single handler drives the countdown.
                if (previousHandler != null) {
                    previousHandler.removeCallbacksAndMessages(null)
                    countdown.timerHandler = null
                }
                val timerHandler = CountdownHandler(countdown)
                countdown.timerHandler = timerHandler
                // The empty message starts the first tick immediately.
                timerHandler.sendEmptyMessage(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        countdownViewModel.countdownLiveData.observe(
            viewLifecycleOwner,
            ThemeFragmentCallback(this, 4)
        )

        rewardViewModel =
            TaggedHolder(requireActivity()).create(
                RewardViewModel::class.java
            )

        // Example: on a 1080 px wide screen where dpToPxFloat gives 54 for 18 and 201 for 67,
        // leftOffset is 639 and topOffset is 480.
        leftOffset = AppUtils.getScreenWidth() * 213f / 360f
        topOffset = AppUtils.getScreenWidth() * 160f / 360f
        gapSmall = AppUtils.dpToPxFloat(18f)
        gapLarge = AppUtils.dpToPxFloat(67f)
        // Continuing the example: (540 - 72) * 114 / 156 = 342, and itemHeight = 3420 + 540 + 201
        // = 4161.
        itemWidth = ((AppUtils.getScreenWidth() / 2f) - AppUtils.dpToPxFloat(24f)) * 114f / 156f
        itemHeight = itemWidth * 10f + (gapSmall * 10f + gapLarge)

        // Continuing the example: 4 * 4161 + 1119 = 17763.
        scrollLimit = (itemHeight * 4f + (leftOffset + topOffset)).toInt()

        // Each of these click listeners gets the fragment and a distinct code from 0 to 4.
        binding.mCloudBottom.setOnClickListener(ThemeFragmentClickListener(this, 1))
        binding.mCloudRight.setOnClickListener(ThemeFragmentClickListener(this, 2))
        binding.mCloudCenter.setOnClickListener(ThemeFragmentClickListener(this, 3))
        binding.mCloudLeft.setOnClickListener(ThemeFragmentClickListener(this, 4))
        binding.mMiddleLayout.setOnClickListener(ThemeFragmentClickListener(this, 0))

        binding.mStrokeView.setStrokeStyle(
            "",
            AppUtils.dpToPxFloat(40f),
            LogUtil.scale(40f, 10f, 120f),
            LogUtil.scale(40f, 15f, 120f),
            LogUtil.scale(40f, 7.5f, 120f)
        )
        binding.mStrokeView.setTextColor(Color.parseColor("#fff200"))

        val themeId2 = requireArguments().getInt("id", 0)
        val themeData2 = ThemeManager.getInstance().findThemeById(themeId2)
        val sectionList = ArrayList<ThemeMissionSection>()
        // The adapter starts with an empty section list, and the theme is looked up again from the
        // same "id" argument.
        themeAdapter = ThemeTitleAdapter(sectionList, themeData2)
        themeAdapter.setSectionClickListener(ThemeSectionClickListener(1))

        headerView = ThemeTopView(context)
        val header = headerView
        // The header is added only when no header layout exists or it has no children; otherwise
        // the current first child is replaced by the new header.
        if (themeAdapter.mHeaderLayout == null || themeAdapter.mHeaderLayout!!.childCount <= 0) {
            if (themeAdapter.mHeaderLayout == null) {
                val headerLayout = LinearLayout(header.context)
                themeAdapter.mHeaderLayout = headerLayout
                headerLayout.orientation = LinearLayout.VERTICAL
                // The new container spans the list's width and wraps its content height.
                themeAdapter.mHeaderLayout!!.layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            var size = themeAdapter.mHeaderLayout!!.childCount
            // childCount is never negative, so the header always goes in at index 0.
            if (size >= 0) size = 0
            themeAdapter.mHeaderLayout!!.addView(header, size)
            // An insertion at adapter position 0 is signalled only when this is the container's
            // first child.
            if (themeAdapter.mHeaderLayout!!.childCount == 1) {
                themeAdapter.notifyItemInserted(0)
            }
        } else {
            themeAdapter.mHeaderLayout!!.removeViewAt(0)
            themeAdapter.mHeaderLayout!!.addView(header, 0)
        }
        headerView.setImage(themeData2)

        footerView = ThemeBottomView(context)
        val footer = footerView
        // Mirrors the header logic for the footer container.
        if (themeAdapter.mFooterLayout == null || themeAdapter.mFooterLayout!!.childCount <= 0) {
            if (themeAdapter.mFooterLayout == null) {
                val footerLayout = LinearLayout(footer.context)
                themeAdapter.mFooterLayout = footerLayout
                footerLayout.orientation = LinearLayout.VERTICAL
                themeAdapter.mFooterLayout!!.layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            var size2 = themeAdapter.mFooterLayout!!.childCount
            if (size2 >= 0) size2 = 0
            themeAdapter.mFooterLayout!!.addView(footer, size2)
            if (themeAdapter.mFooterLayout!!.childCount == 1) {
                // The footer sits after the data items and the header, if any.
                val position2 =
                    (themeAdapter.data.size + if (themeAdapter.hasHeaderLayout()) 1 else 0).toInt()
                // Example: 6 sections plus a header give position 7.
                if (position2 != -1) themeAdapter.notifyItemInserted(position2)
            }
        } else {
            themeAdapter.mFooterLayout!!.removeViewAt(0)
            themeAdapter.mFooterLayout!!.addView(footer, 0)
        }
        footerView.setImage(themeData2)

        // With two columns, each grid row holds two missions, which is the row that
        // findFirstUnlockedIndex aligns to.
        binding.mRecyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.mRecyclerView.adapter = themeAdapter
        themeAdapter.itemClickListener = ThemeFragmentCallback(
            this,
            0
        )
        themeAdapter.itemChildClickListener =
            ThemeFragmentCallback(
                this,
                1
            )

        binding.mRecyclerView.addOnScrollListener(ThemeScrollListener(this, 1))
        binding.mRecyclerView.addOnItemTouchListener(ThemeTouchListener(this))

        val themeId3 = requireArguments().getInt("id", 0)
        val themeData3 = ThemeManager.getInstance().findThemeById(themeId3)
        // Both images are requested only while a context is attached, because requireContext would
        // otherwise throw.
        if (context != null) {
            (Glide.with(requireContext()).load(
                AppUtils.getThemeUrl(
                    themeData3.name + "_start.png"
                )
            ).dontAnimate())
                .into(binding.mFooterImage)
            (Glide.with(requireContext()).load(
                AppUtils.getThemeUrl(
                    themeData3.name + "_bg.png"
                )
            ).dontAnimate())
                .into(binding.mArrowImage)
        }

        binding.mScrollView.setOnTouchListener(ConsumeTouchListener())

        // Each of the four layouts below gets ceil(itemHeight) + 1 pixels; for example, 4161.3
        // becomes 4163 and 4161.0 becomes 4162.
        val realItemHeight = itemHeight.toDouble()
        var layoutParams =
            binding.mStarLayout.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.height = (ceil(realItemHeight) + 1.0).toInt()
        binding.mStarLayout.setLayoutParams(layoutParams)
        layoutParams =
            binding.mRankLayout.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.height = (ceil(realItemHeight) + 1.0).toInt()
        binding.mRankLayout.setLayoutParams(layoutParams)
        layoutParams =
            binding.mOwnLayout.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.height = (ceil(realItemHeight) + 1.0).toInt()
        binding.mOwnLayout.setLayoutParams(layoutParams)
        layoutParams =
            binding.mFooterLayout.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.height = (ceil(realItemHeight) + 1.0).toInt()
        binding.mFooterLayout.setLayoutParams(layoutParams)
    }

}
