/*
 * Paints each day cell of a calendar view in three layers, always in the same order: a square
 * background drawable, the large day-of-month number, then a smaller label below it. The label is
 * a lunar date, festival, solar term or holiday/workday marker, sometimes with an icon beside it.
 * The calendar calls one of the onDraw callbacks per cell, and each callback picks the background,
 * the number colour and the alpha from whether the date is in the selected list. All text goes
 * through one shared Paint, so each drawing step must set the typeface, size, colour and alpha it
 * needs before drawing.
 */
package com.obraren.calendar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import unnamed.Iterators;
import com.necer.entity.CalendarDate;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import unnamed.TextUtils2;
import unnamed.NullChecks;
import unnamed.StringDecoder;
import unnamed.FestivalNames;
import unnamed.CalendarDayPainter;
import unnamed.LunarLabelMap;
import unnamed.DateFormats;
import unnamed.HolidayChecker;

/**
 * 自定义日历样式
 */
@Keep
public class CustomQingRiCalendarPainter implements CalendarDayPainter {

    /**
     * Used to load bitmaps for the label icons while drawing.
     */
    private Context mContext;
    /**
     * Shared by drawSolar and drawLunar; centre alignment makes every drawText x coordinate the
     * horizontal middle of the text.
     */
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colour for the plain lunar-day fallback label; selected cells override it with white.
     */
    private final int LUNAR_UNSELECT_COLOR = Color.parseColor(StringDecoder.decode(""));

    private Drawable mDefaultCheckedBackground;
    private Drawable mDefaultBackground;
    private Drawable mDefaultBackground2;
    private final int defaultUnCheckedSolarTextColor = Color.parseColor(StringDecoder.decode(""));
    private final int WEEKEND_COLOR = Color.parseColor(StringDecoder.decode(""));
    private Drawable mTodayCheckedBackground;
    private Typeface typeface;
    private final int COLOR_WHITE = Color.WHITE;
    /**
     * Full opacity for the current month and today.
     */
    private int noAlphaColor = 255;
    /**
     * Half opacity (128 of 255) for days from the previous or next month; it is public, so callers
     * can change it between draws.
     */
    public int lastNextMothAlphaColor = 128;
    /**
     * Vertical offset from the cell centre to the label row; labels use a baseline of centre +
     * 18dp - 2dp = centre + 16dp.
     */
    private final int LUNARDISTANCE = PxUtils.dip2px(18);
    /**
     * Dates parsed from FestivalNames in the constructor; drawing asks HolidayChecker for holiday
     * and workday status instead.
     */
    private List<LocalDate> mWorkdayList = new ArrayList<>();
    private List<LocalDate> mHolidayList = new ArrayList<>();

    public CustomQingRiCalendarPainter(Context context) {
        mContext = context;
        mTextPaint.setDither(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Joda's LocalDate(String) parses each entry and throws IllegalArgumentException on a
        // malformed date, which would fail construction.
        List<String> workdays = FestivalNames.workdays;
        for (int i = 0; i < workdays.size(); i++) {
            mWorkdayList.add(new LocalDate(workdays.get(i)));
        }
        List<String> holidays = FestivalNames.holidays;
        for (int i = 0; i < holidays.size(); i++) {
            mHolidayList.add(new LocalDate(holidays.get(i)));
        }
        mDefaultBackground = ContextCompat.getDrawable(context, R.drawable.shape_rect_white_stoke);
        // The two checked backgrounds use the same drawable resource, so today looks the same as
        // any other selected day.
        mDefaultBackground2 = ContextCompat.getDrawable(context, R.drawable.shape_rect_white_stoke2);//今天非选中背景
        mDefaultCheckedBackground = ContextCompat.getDrawable(context, R.drawable.shape_rect_4366f3);
        mTodayCheckedBackground = ContextCompat.getDrawable(mContext, R.drawable.shape_rect_4366f3);
        // The custom typeface is applied only to the day-of-month number in drawSolar.
        typeface = Typeface.createFromAsset(context.getResources().getAssets(),
                StringDecoder.decode(""));
    }

    /**
     * The square's side is one seventh of the screen width, not the cell size; on a 1080px screen
     * that is 154px, so the bounds span the cell centre ±77px.
     */
    private void drawCheckedBackground(Canvas canvas, Drawable drawable, RectF rectF, int alpha) {
        int width = ScreenUtils.getScreenWidth() / 7;
        int cx = (int) rectF.centerX();
        int cy = (int) rectF.centerY();
        Rect rect = new Rect(cx - width / 2, cy - width / 2, cx + width / 2, cy + width / 2);
        drawable.setBounds(rect);
        // Alpha is kept on the drawable between draws, so it is set on every call before drawing.
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Chooses the label text and colour, draws any holiday/workday strip, then places the label
     * with or without an icon; a null date draws nothing.
     */
    private void drawLunar(Canvas canvas, RectF rectF, LocalDate localDate, int alpha, boolean isChecked) {
        if (localDate == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        CalendarDate calendarDate = Iterators.toCalendarDate(localDate);
        // Clears the custom typeface left on the shared paint by drawSolar, so labels use the
        // default font.
        mTextPaint.setTypeface(null);
        HolidayChecker holidayChecker = HolidayChecker.instance;
        boolean isHoliday = holidayChecker.isHoliday(localDate);
        boolean isWorkday = holidayChecker.isWorkday(localDate);
        NullChecks.checkDate(localDate, StringDecoder.decode(""));
        // Looks up a festival name for the date, keyed by the formatted date; when there is no
        // entry the result is empty and the lunar fallback further down is used.
        String solar = DateFormats.dayNames.get(DateFormats.formatter.format(localDate.toDate().getTime()));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Priority order: lunar holiday, then solar term, then solar holiday, then the lunar day
        // text when no festival name was found, otherwise the festival name kept from the lookup.
        if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {//农历节日优先级最高
            solar = calendarDate.lunarHoliday;
            TextUtils2.applyPaint("", mTextPaint);
        } else if (!TextUtils.isEmpty(calendarDate.solarTerm)) {//24节气优先级其次
            solar = calendarDate.solarTerm;
            mTextPaint.setColor(COLOR_WHITE);
        } else if (!TextUtils.isEmpty(calendarDate.solarHoliday)) {
            solar = calendarDate.solarHoliday;
            mTextPaint.setAlpha(alpha);
            TextUtils2.applyPaint("", mTextPaint);
        } else if (TextUtils.isEmpty(solar)) {//农历正月初二，二月二等
            solar = calendarDate.lunar.lunarOnDrawStr;//初二，二月二
            mTextPaint.setAlpha(alpha);
            mTextPaint.setColor(LUNAR_UNSELECT_COLOR);
        } else {//节日
            TextUtils2.applyPaint("", mTextPaint);
        }
        // Selected cells get white text whichever category set the colour.
        if (isChecked) {
            mTextPaint.setColor(COLOR_WHITE);
        }

        // Holidays and workdays get a filled strip across the whole cell width, from 23dp to 4dp
        // above the bottom. It is drawn only when the cell is not selected, and the label text is
        // prefixed and drawn in white.
        if (holidayChecker.isHoliday(localDate)) {
            if (!isChecked) {
                TextUtils2.applyPaint("", mTextPaint);
                mTextPaint.setAlpha(alpha);
                canvas.drawRect(rectF.left, rectF.bottom - PxUtils.dip2px(23), rectF.right, rectF.bottom - PxUtils.dip2px(4), mTextPaint);
            }

            solar = TextUtils2.padLeft("", new StringBuilder(), solar);
            mTextPaint.setColor(COLOR_WHITE);

        } else if (holidayChecker.isWorkday(localDate)) {
            if (!isChecked) {
                TextUtils2.applyPaint("", mTextPaint);
                mTextPaint.setAlpha(alpha);
                canvas.drawRect(rectF.left, rectF.bottom - PxUtils.dip2px(23), rectF.right, rectF.bottom - PxUtils.dip2px(4), mTextPaint);
            }

            solar = TextUtils2.padLeft("", new StringBuilder(), solar);
            mTextPaint.setColor(COLOR_WHITE);
        }
        Map<String, String> labelNames = LunarLabelMap.labelNames;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        int iconRes = 0;
        // Icons are chosen by the lunar day text, not by the label that was finally selected; an
        // iconRes of 0 means no icon.
        String iconName = labelNames.get(calendarDate.lunar.lunarOnDrawStr);
        if (!TextUtils.isEmpty(iconName)) {
            iconRes = LunarLabelMap.iconResIds().get(iconName);
        }
        mTextPaint.setTextSize(PxUtils.dip2px(11));
        mTextPaint.setFakeBoldText(false);
        // Alpha is reapplied after every colour change, because Paint.setColor replaces the alpha
        // channel as well.
        mTextPaint.setAlpha(alpha);
        if (iconRes > 0) {
            Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), iconRes);
            // Spaces are removed before the length check that picks the icon and text offsets.
            String text = solar.replace(" ", "");
            int length = text.length();
            // A solar term on a day that is neither a holiday nor a workday gets a rounded pill,
            // 29dp wide, from centre - 8dp to centre + 21dp. The pill is shifted right so the 12dp
            // icon at centre - 22dp sits to its left.
            if (!isHoliday && !isWorkday && !TextUtils.isEmpty(calendarDate.solarTerm)) {
                //非节假日的节气：画背景
                TextUtils2.applyPaint("", mTextPaint);
                mTextPaint.setAlpha(alpha);
                canvas.drawRoundRect(rectF.centerX() - PxUtils.dip2px(8), rectF.centerY() + LUNARDISTANCE - PxUtils.dip2px(14), rectF.centerX() + PxUtils.dip2px(21), rectF.centerY() + LUNARDISTANCE + PxUtils.dip2px(3), 12, 12, mTextPaint);
                //画图标
                canvas.drawBitmap(resizeBitmap(icon, PxUtils.dip2px(12), PxUtils.dip2px(12)), rectF.centerX() - PxUtils.dip2px(22), rectF.centerY() + PxUtils.dip2px(7), mTextPaint);
                //画文本
                mTextPaint.setColor(COLOR_WHITE);
                // With centre alignment, the text's middle sits 6.2dp right of the cell centre,
                // inside the pill.
                canvas.drawText(text, rectF.centerX() + PxUtils.dip2px(6.2f), rectF.centerY() + LUNARDISTANCE - PxUtils.dip2px(2), mTextPaint);
            } else if (length <= 2) {
                //画图标
                canvas.drawBitmap(resizeBitmap(icon, PxUtils.dip2px(12), PxUtils.dip2px(12)), rectF.centerX() - PxUtils.dip2px(18), rectF.centerY() + PxUtils.dip2px(6.3f), mTextPaint);
                //画文本
                canvas.drawText(text, rectF.centerX() + PxUtils.dip2px(7), rectF.centerY() + LUNARDISTANCE - PxUtils.dip2px(2), mTextPaint);
            } else if (length == 3) {
                //画图标
                canvas.drawBitmap(resizeBitmap(icon, PxUtils.dip2px(12), PxUtils.dip2px(12)), rectF.centerX() - PxUtils.dip2px(23), rectF.centerY() + PxUtils.dip2px(6.3f), mTextPaint);
                //画文本
                canvas.drawText(text, rectF.centerX() + PxUtils.dip2px(7), rectF.centerY() + LUNARDISTANCE - PxUtils.dip2px(2), mTextPaint);
            } else if (text.contains(StringDecoder.decode("")) && text.replace(StringDecoder.decode(""), "").length() == 3) {
                //画图标
                canvas.drawBitmap(resizeBitmap(icon, PxUtils.dip2px(12), PxUtils.dip2px(12)), rectF.centerX() - PxUtils.dip2px(24), rectF.centerY() + PxUtils.dip2px(6.3f), mTextPaint);
                //画文本
                canvas.drawText(text, rectF.centerX() + PxUtils.dip2px(6), rectF.centerY() + LUNARDISTANCE - PxUtils.dip2px(2), mTextPaint);
            } else {
                //画图标
                canvas.drawBitmap(resizeBitmap(icon, PxUtils.dip2px(9), PxUtils.dip2px(9)), rectF.centerX() - PxUtils.dip2px(24), rectF.centerY() + PxUtils.dip2px(7.5f), mTextPaint);
                //画文本
                mTextPaint.setTextSize(PxUtils.dip2px(9));
                // Longer labels shrink the icon and the text from 12dp and 11dp to 9dp so both fit
                // within the cell.
                canvas.drawText(text, rectF.centerX() + PxUtils.dip2px(5.2f), rectF.centerY() + LUNARDISTANCE - PxUtils.dip2px(2.5f), mTextPaint);
            }
        } else {
            // Without an icon, a non-holiday solar term gets a pill centred on the cell, 32dp
            // wide, spanning 14dp above to 3dp below the label baseline.
            if (!isHoliday && !isWorkday && !TextUtils.isEmpty(calendarDate.solarTerm)) {
                TextUtils2.applyPaint("", mTextPaint);
                mTextPaint.setAlpha(alpha);
                canvas.drawRoundRect(rectF.centerX() - PxUtils.dip2px(16), rectF.centerY() + LUNARDISTANCE - PxUtils.dip2px(14), rectF.centerX() + PxUtils.dip2px(16), rectF.centerY() + LUNARDISTANCE + PxUtils.dip2px(3), 12, 12, mTextPaint);
                mTextPaint.setColor(COLOR_WHITE);
            }
            //文本
            canvas.drawText(solar, rectF.centerX(), rectF.centerY() + LUNARDISTANCE - PxUtils.dip2px(2), mTextPaint);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Draws the day number in the custom font at 20dp, with its baseline 2dp above the cell
     * centre; size and typeface are set each time because drawLunar changes them.
     */
    private void drawSolar(Canvas canvas, RectF rectF, LocalDate localDate, int solarTextColor, int alpha) {
        mTextPaint.setTypeface(typeface);
        mTextPaint.setColor(solarTextColor);
        int solarTextSize = PxUtils.dip2px(20);
        mTextPaint.setTextSize(solarTextSize);
        mTextPaint.setFakeBoldText(false);
        // Set after setColor, which would otherwise overwrite this alpha.
        mTextPaint.setAlpha(alpha);
        canvas.drawText(localDate.getDayOfMonth() + "", rectF.centerX(), rectF.centerY() - PxUtils.dip2px(2), mTextPaint);
        int i = 0;
        for (; i < 10; i++) {}
    }

    /**
     * 按指定的图片大小来缩放
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
        // A null source bitmap returns null instead of scaling.
        if (bitmap == null) {
            if (Math.floorDiv(12,10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scale factors map the source onto exactly w by h pixels, so the aspect ratio is not
        // kept; a 48×48 icon scaled to 36×36 gives 0.75 on each axis.
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        // The filter flag (true) smooths the scaled pixels.
        Bitmap newBitMap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return newBitMap;
    }

    /**
     * A date in the selected list gets the checked background and white text (-1 is 0xFFFFFFFF,
     * opaque white). Otherwise Joda's ISO day of week above 5 (Saturday 6, Sunday 7) gets the
     * weekend colour.
     */
    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
        if (list.contains(localDate)) {
            drawCheckedBackground(canvas, mDefaultCheckedBackground, rectF, noAlphaColor);
            drawSolar(canvas, rectF, localDate, -1, noAlphaColor);
            drawLunar(canvas, rectF, localDate, noAlphaColor, true);
        } else {
            drawCheckedBackground(canvas, mDefaultBackground, rectF, noAlphaColor);
            if (localDate.getDayOfWeek() > 5) {
                drawSolar(canvas, rectF, localDate, WEEKEND_COLOR, noAlphaColor);
            } else {
                drawSolar(canvas, rectF, localDate, defaultUnCheckedSolarTextColor, noAlphaColor);
            }
            drawLunar(canvas, rectF, localDate, noAlphaColor, false);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Adjacent-month cells draw their text at half opacity. A selected cell also dims its
     * background, and keeps the weekend colour on weekends instead of turning white. An unselected
     * cell's background stays fully opaque.
     */
    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
        if (list.contains(localDate)) {
            drawCheckedBackground(canvas, mDefaultCheckedBackground, rectF, lastNextMothAlphaColor);
            if (localDate.getDayOfWeek() > 5) {
                drawSolar(canvas, rectF, localDate, WEEKEND_COLOR, lastNextMothAlphaColor);
            } else {
                drawSolar(canvas, rectF, localDate, -1, lastNextMothAlphaColor);
            }
            drawLunar(canvas, rectF, localDate, lastNextMothAlphaColor, true);
        } else {
            drawCheckedBackground(canvas, mDefaultBackground, rectF, noAlphaColor);
            if (localDate.getDayOfWeek() > 5) {
                drawSolar(canvas, rectF, localDate, WEEKEND_COLOR, lastNextMothAlphaColor);
            } else {
                drawSolar(canvas, rectF, localDate, defaultUnCheckedSolarTextColor, lastNextMothAlphaColor);
            }
            drawLunar(canvas, rectF, localDate, lastNextMothAlphaColor, false);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Today uses its own pair of backgrounds; the unselected one differs from that of ordinary
     * days.
     */
    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
        if (list.contains(localDate)) {
            drawCheckedBackground(canvas, mTodayCheckedBackground, rectF, noAlphaColor);
            drawSolar(canvas, rectF, localDate, -1, noAlphaColor);
            drawLunar(canvas, rectF, localDate, noAlphaColor, true);
        } else {
            drawCheckedBackground(canvas, mDefaultBackground2, rectF, noAlphaColor);
            if (localDate.getDayOfWeek() > 5) {
                drawSolar(canvas, rectF, localDate, WEEKEND_COLOR, noAlphaColor);
            } else {
                drawSolar(canvas, rectF, localDate, defaultUnCheckedSolarTextColor, noAlphaColor);
            }
            drawLunar(canvas, rectF, localDate, noAlphaColor, false);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Disabled dates get nothing drawn, not even a background.
     */
    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {

    }

}
