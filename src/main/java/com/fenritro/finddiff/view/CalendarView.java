/*
 * Draws one month as a seven-column grid and lets the user tap a day to select it. onDraw maps
 * each cell to a date by adding the cell's offset to the month's start calendar. It colours the
 * number by comparing the date with calendarData.maxCalendar, draws a star for days whose
 * MissionData has wasComplete equal to 1, and marks the selected date. onTouch repeats the same
 * mapping for a tap; when the date is not after maxCalendar and has mission data, it stores the
 * date as selectedCalendar and calls setValue on the AppViewModel's calendarData. The grid fields
 * are public and set directly; missionDataList is the only one with a setter.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.game.AppUtils;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.CalendarData;
import com.fenritro.finddiff.bean.MissionData;

import app.mission.AppViewModel;

import java.util.Calendar;
import java.util.List;

import androidx.core.content.res.ResourcesCompat;

public class CalendarView extends View implements View.OnTouchListener {
    public final Context context;
    public final TextPaint textPaint;
    public final TextPaint strokePaint;
    public final Paint dayCirclePaint;
    public final Paint outlinePaint;
    public final Paint bitmapPaint;
    public final Bitmap starBitmap;
    public final Bitmap selectedBitmap;
    public final Bitmap selectedStarBitmap;
    public int width;
    public int height;
    /**
     * Number of grid rows; with the default 0 the row loop in onDraw runs no times, so nothing is
     * drawn.
     */
    public int weekRows = 0;
    public float cellWidth = 0;
    public float cellHeight = 0;
    public float unitSize = 0f;
    /**
     * Count of blank cells before day 1; a cell index minus this offset gives the zero-based day
     * of the month.
     */
    public int firstDayOffset = 0;
    /**
     * Days in the month; only cells from firstDayOffset up to firstDayOffset + dayCount - 1 hold
     * dates, and the rest stay blank and ignore taps.
     */
    public int dayCount = 0;
    /**
     * Position in calendarData.showCalendarList of the month shown; that entry's startCalendar is
     * day 1.
     */
    public int monthIndex;
    public List<MissionData> missionDataList;
    /**
     * Scratch date, replaced for each cell in onDraw and for each tap in onTouch. onTouch hands
     * this same object to selectedCalendar, so each use needs a fresh instance; mutating one would
     * move the selection.
     */
    public Calendar calendar;
    public CalendarData calendarData;
    public MissionData currentMission;
    public AppViewModel selectListener;
    /**
     * Position of the last ACTION_DOWN; ACTION_UP uses it both to reject drags and to pick the
     * cell.
     */
    public float downX, downY;
    public final RectF drawRect = new RectF();
    /**
     * Shift from the cell's vertical centre to the text baseline so the digits sit centred;
     * recomputed whenever the text size changes.
     */
    public float textOffset;
    public float textStrokeOffset = 0;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOnTouchListener(this);

        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setDither(true);
        this.textPaint.setFilterBitmap(true);
        this.textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.walibi_holland));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(Color.WHITE);

        // Draws the same text in a dark colour with FILL_AND_STROKE, so its outline extends past
        // the white glyphs painted over it.
        this.strokePaint = new TextPaint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setFilterBitmap(true);
        this.strokePaint.setColor(Color.BLACK);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.strokePaint.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.walibi_holland));
        this.strokePaint.setTextAlign(Paint.Align.CENTER);

        this.dayCirclePaint = new Paint();
        this.dayCirclePaint.setAntiAlias(true);
        this.dayCirclePaint.setColor(this.getResources().getColor(R.color.colorDayCircle));

        this.outlinePaint = new Paint();
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setStrokeWidth(AppUtils.dpToPxFloat(1.5f));
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeCap(Paint.Cap.ROUND);

        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
        // Decoded once and reused; each use in onDraw checks for null first.
        this.starBitmap = AppUtils.decodeRawBitmap(this.getContext(), R.drawable.star);
        this.selectedBitmap = AppUtils.decodeRawBitmap(this.getContext(), R.drawable.num_selected);
        this.selectedStarBitmap = AppUtils.decodeRawBitmap(this.getContext(), R.drawable.se_star);

        this.invalidate();
    }

    /**
     * Scans the list in order and returns the first mission whose index equals the day count
     * AppUtils.countDaysSince gives for the date, or null when the list is unset or nothing
     * matches.
     */
    public final MissionData findMissionData(Calendar calendar) {
        MissionData currentData = null;
        int day = AppUtils.countDaysSince(calendar);
        if (this.missionDataList != null) {
            for (MissionData missionData : missionDataList) {
                if (missionData.index == day) {
                    currentData = missionData;
                    break;
                }
            }
        }
        return currentData;
    }

    /**
     * Keeps the given list by reference and requests a redraw.
     */
    public void setMissionDataList(List<MissionData> missionDataList) {
        this.missionDataList = missionDataList;
        this.invalidate();

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cell sizes are recomputed on every draw from the size saved in onSizeChanged; for
        // example, a 700x500 px view with 5 rows gives 100x100 px cells.
        cellWidth = (width + 0f) / 7;
        cellHeight = (height + 0f) / this.weekRows;
        this.unitSize = height / 5f;

        float numberTextSize = Math.min(this.unitSize * 14 / 36, AppUtils.dpToPxFloat(17f));
        float starList1TextSize = Math.min(this.unitSize * 12 / 36, AppUtils.dpToPxFloat(15f));

        // Nothing is drawn until both calendarData and missionDataList are set.
        if (this.calendarData == null)
            return;

        if (this.missionDataList == null)
            return;

        for (int y = 0; y < weekRows; y++) {
            for (int x = 0; x < 7; x++) {
                int dayIndex = y * 7 + x;
                // Example: with firstDayOffset 3 and dayCount 30, cells 3 to 32 are drawn, and
                // cells 0 to 2 and 33 onward stay empty.
                if (dayIndex < this.firstDayOffset || dayIndex >= (this.firstDayOffset + this.dayCount))
                    continue;

                calendar = Calendar.getInstance();


                // Each cell gets a new Calendar at the month start plus its offset; with
                // firstDayOffset 3, cell 10 (row 1, column 3) is the start plus 7 days, the 8th.
                calendar.setTimeInMillis(calendarData.showCalendarList.get(this.monthIndex).startCalendar.getTimeInMillis());
                calendar.add(Calendar.DATE, dayIndex - this.firstDayOffset);

                // before and after compare exact instants, so the today colour applies only when
                // the cell's time equals maxCalendar's; later dates get the next-day colours,
                // earlier ones white on black.
                if (calendar.after(this.calendarData.maxCalendar)) {
                    this.textPaint.setColor(getResources().getColor(R.color.colorNextDayText));
                    this.strokePaint.setColor(getResources().getColor(R.color.colorNextDayTextStroke));
                } else if (calendar.before(this.calendarData.maxCalendar)) {
                    this.textPaint.setColor(Color.WHITE);
                    this.strokePaint.setColor(Color.BLACK);
                } else {
                    this.textPaint.setColor(getResources().getColor(R.color.colorTodayText));
                    this.strokePaint.setColor(Color.BLACK);
                }

                // A day counts as complete only when its mission has wasComplete equal to 1; a
                // missing mission or any other value leaves the number showing.
                this.currentMission = findMissionData(calendar);
                boolean isComplete = false;

                if (this.currentMission != null) {
                    if (this.currentMission.wasComplete == 1)
                        isComplete = true;
                    else {
                        if (this.currentMission.findList != null) {
                            int completeCount = currentMission.findList.size();
                        }
                    }
                }

                if (isComplete) {
                    // A completed day that is also selected skips this star, because the
                    // selected-star image is drawn for it below.
                    if (this.starBitmap != null && !calendar.equals(calendarData.selectedCalendar)) {
                        // These are half-extents, so the star spans 46/33 by 44/33 of cellHeight;
                        // with 66 px cells that is 92x88 px, wider than its cell.
                        float starW = cellHeight * 23f / 33;
                        float starH = cellHeight * 22f / 33;
                        drawRect.left = (cellWidth / 2f + x * cellWidth) - starW;
                        drawRect.right = (cellWidth / 2f + x * cellWidth) + starW;
                        drawRect.top = (cellHeight / 2f + y * cellHeight) - starH;
                        drawRect.bottom = (cellHeight / 2f + y * cellHeight) + starH;

                        canvas.drawBitmap(this.starBitmap, null, drawRect, this.bitmapPaint);
                    }
                }

                // Default number size is 15/33 of cellHeight, for example 30 px for 66 px cells;
                // the stroke width is 4/45 of that and the lower stroke copy is shifted 6/45 of
                // it.
                starList1TextSize = this.cellHeight * 15f / 33;
                this.textPaint.setTextSize(starList1TextSize);
                this.strokePaint.setTextSize(starList1TextSize);
                this.textStrokeOffset = starList1TextSize * 6f / 45;
                this.strokePaint.setStrokeWidth(starList1TextSize * 4f / 45);
                Paint.FontMetricsInt fontInt = this.textPaint.getFontMetricsInt();
                // Half the font's full height minus its bottom is how far the baseline must sit
                // below the centre for the glyphs to look centred.
                this.textOffset = (fontInt.bottom - fontInt.top) / 2f - fontInt.bottom;

                //选中
                if (calendar.equals(calendarData.selectedCalendar)) {
                    float cx = cellWidth / 2f + x * cellWidth;
                    float cy = cellHeight / 2f + y * cellHeight;

                    // A selected day that is not complete gets the badge and a larger white number
                    // at 18/33 of cellHeight, which overrides the today or next-day colour set
                    // above.
                    if (!isComplete) {
                        if (this.selectedBitmap != null) {
                            float selectedW = this.cellHeight * 15f / 33;
                            float selectedH = this.cellHeight * 16f / 33;
                            drawRect.left = cx - selectedW;
                            drawRect.right = cx + selectedW;
                            drawRect.top = cy - selectedH;
                            drawRect.bottom = cy + selectedH;
                            canvas.drawBitmap(this.selectedBitmap, null, drawRect, this.bitmapPaint);
                        }

                        this.textPaint.setColor(Color.WHITE);
                        numberTextSize = this.cellHeight * 18f / 33;
                        this.textPaint.setTextSize(numberTextSize);
                        this.strokePaint.setTextSize(numberTextSize);
                        this.textStrokeOffset = numberTextSize * 6f / 54;
                        this.strokePaint.setStrokeWidth(numberTextSize * 4f / 54);
                        Paint.FontMetricsInt fontInt2 = this.textPaint.getFontMetricsInt();
                        this.textOffset = (fontInt2.bottom - fontInt2.top) / 2f - fontInt2.bottom;
                    } else if (this.selectedStarBitmap != null) {
                        float starW = cellHeight * 23f / 33;
                        float starH = cellHeight * 22f / 33;
                        drawRect.left = cx - starW;
                        drawRect.right = cx + starW;
                        drawRect.top = cy - starH;
                        drawRect.bottom = cy + starH;
                        canvas.drawBitmap(this.selectedStarBitmap, null, drawRect, this.bitmapPaint);
                    }
                }

                // Completed days show only their star and no number.
                if (!isComplete) {
                    // Day numbers are one-based, so cell firstDayOffset shows 1.
                    String dayStr = String.valueOf(dayIndex - firstDayOffset + 1);
                    // Three passes: the stroke at the text position, the stroke again lower by
                    // textStrokeOffset to thicken the bottom edge, then the fill on top. All are
                    // raised 2/33 of cellHeight above the cell centre.
                    canvas.drawText(dayStr, cellWidth / 2f + x * cellWidth,
                                    cellHeight / 2f + y * cellHeight + this.textOffset - cellHeight * 2f / 33, this.strokePaint);
                    canvas.drawText(dayStr, cellWidth / 2f + x * cellWidth,
                                    cellHeight / 2f + y * cellHeight + this.textOffset - cellHeight * 2f / 33 + this.textStrokeOffset, this.strokePaint);
                    canvas.drawText(dayStr, cellWidth / 2f + x * cellWidth,
                                    cellHeight / 2f + y * cellHeight + this.textOffset - cellHeight * 2f / 33, this.textPaint);
                }
            }
        }
    }

    /**
     * Saves the new size for onDraw and onTouch, which split it into cells.
     */
    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        this.width = newWidth;
        this.height = newHeight;
    }

    /**
     * Consumes every event by returning true; a DOWN followed by an UP within 15 px on both axes
     * counts as a tap.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Taps are ignored until calendarData and missionDataList are both set.
                if (this.calendarData == null)
                    break;

                if (this.missionDataList == null)
                    break;

                if ((Math.abs(event.getX() - downX) < 15.0f) && (Math.abs(event.getY() - downY) < 15.0f)) {
                    // The cell comes from the DOWN position; with 100 px cells, a press at (250,
                    // 130) gives column 2, row 1, cell 9.
                    int x = (int) ((downX / cellWidth));
                    int y = (int) ((downY / cellHeight));
                    int dayIndex = y * 7 + x;
                    if (dayIndex < this.firstDayOffset || dayIndex >= (this.firstDayOffset + this.dayCount))
                        break;

                    // Same mapping as onDraw, so a tap picks the date drawn in that cell.
                    this.calendar = Calendar.getInstance();
                    this.calendar.setTimeInMillis(calendarData.showCalendarList.get(this.monthIndex).startCalendar.getTimeInMillis());
                    this.calendar.add(Calendar.DATE, dayIndex - this.firstDayOffset);

                    this.currentMission = findMissionData(this.calendar);
                    // Only dates up to maxCalendar that have mission data can be selected. The
                    // view does not redraw itself here, so the selection shows on the next onDraw.
                    if (!this.calendar.after(this.calendarData.maxCalendar) && (this.currentMission != null)) {
                        this.calendarData.selectedCalendar = this.calendar;

                        if (this.selectListener != null)
                            this.selectListener.calendarData.setValue(this.calendarData);
                    }
                }

                break;
            }
        }

        return true;
    }
}
