package com.google.common.collect;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.necer.R;
import com.necer.enumeration.CalendarState;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import unnamed.CalendarAttrs;
import unnamed.GroupedMap;

/**
 * A holder of unrelated static helpers for view attributes, collection copying, serialization,
 * scroll checks and ad configuration mapping.
 */
@GwtCompatible(emulated = true)
public final class Iterators {

  /**
   * Reads the NCalendar attributes from {@code attrs}, falling back to the library defaults.
   */
  public static CalendarAttrs readCalendarAttrs(Context context, AttributeSet attrs) {
    CalendarAttrs calendarAttrs = new CalendarAttrs();
    // Every read below passes a resource default, so attributes missing from attrs still get a
    // value. The drawables and strings are the exception.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
    calendarAttrs.todayCheckedBackground =
        typedArray.getResourceId(R.styleable.NCalendar_todayCheckedBackground,
            R.drawable.n_bg_checked_today);
    calendarAttrs.defaultCheckedBackground =
        typedArray.getResourceId(R.styleable.NCalendar_defaultCheckedBackground,
            R.drawable.n_bg_checked_default);
    calendarAttrs.todayCheckedSolarTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayCheckedSolarTextColor,
            ContextCompat.getColor(context, R.color.N_white));
    calendarAttrs.todayUnCheckedSolarTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayUnCheckedSolarTextColor,
            ContextCompat.getColor(context, R.color.N_todaySolarUnCheckedTextColor));
    calendarAttrs.defaultCheckedSolarTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultCheckedSolarTextColor,
            ContextCompat.getColor(context, R.color.N_defaultSolarTextColor));
    calendarAttrs.defaultUnCheckedSolarTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedSolarTextColor,
            ContextCompat.getColor(context, R.color.N_defaultSolarTextColor));
    calendarAttrs.solarTextSize =
        typedArray.getDimension(R.styleable.NCalendar_solarTextSize,
            context.getResources().getDimension(R.dimen.N_solarTextSize));
    calendarAttrs.solarTextBold =
        typedArray.getBoolean(R.styleable.NCalendar_solarTextBold,
            context.getResources().getBoolean(R.bool.N_textBold));
    calendarAttrs.showLunar =
        typedArray.getBoolean(R.styleable.NCalendar_showLunar,
            context.getResources().getBoolean(R.bool.N_showLunar));
    calendarAttrs.todayCheckedLunarTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayCheckedLunarTextColor,
            ContextCompat.getColor(context, R.color.N_white));
    calendarAttrs.todayUnCheckedLunarTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayUnCheckedLunarTextColor,
            ContextCompat.getColor(context, R.color.N_todayCheckedColor));
    calendarAttrs.defaultCheckedLunarTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultCheckedLunarTextColor,
            ContextCompat.getColor(context, R.color.N_defaultLunarTextColor));
    calendarAttrs.defaultUnCheckedLunarTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedLunarTextColor,
            ContextCompat.getColor(context, R.color.N_defaultLunarTextColor));
    calendarAttrs.lunarTextSize =
        typedArray.getDimension(R.styleable.NCalendar_lunarTextSize,
            context.getResources().getDimension(R.dimen.N_lunarTextSize));
    calendarAttrs.lunarTextBold =
        typedArray.getBoolean(R.styleable.NCalendar_lunarTextBold,
            context.getResources().getBoolean(R.bool.N_textBold));
    calendarAttrs.lunarDistance =
        typedArray.getDimension(R.styleable.NCalendar_lunarDistance,
            context.getResources().getDimension(R.dimen.N_lunarDistance));
    calendarAttrs.pointLocation =
        typedArray.getInt(R.styleable.NCalendar_pointLocation, 200);
    calendarAttrs.pointDistance =
        typedArray.getDimension(R.styleable.NCalendar_pointDistance,
            context.getResources().getDimension(R.dimen.N_pointDistance));
    calendarAttrs.todayCheckedPoint =
        typedArray.getResourceId(R.styleable.NCalendar_todayCheckedPoint,
            R.drawable.n_point_checked_today);
    calendarAttrs.todayUnCheckedPoint =
        typedArray.getResourceId(R.styleable.NCalendar_todayUnCheckedPoint,
            R.drawable.n_point_unchecked_today);
    calendarAttrs.defaultCheckedPoint =
        typedArray.getResourceId(R.styleable.NCalendar_defaultCheckedPoint,
            R.drawable.n_point_checked_default);
    calendarAttrs.defaultUnCheckedPoint =
        typedArray.getResourceId(R.styleable.NCalendar_defaultUnCheckedPoint,
            R.drawable.n_point_unchecked_default);
    calendarAttrs.showHoliday =
        typedArray.getBoolean(R.styleable.NCalendar_showHoliday,
            context.getResources().getBoolean(R.bool.N_showHolidayWorkday));
    // The holiday and workday drawables have no fallback and stay null when the attribute is not
    // set in XML.
    calendarAttrs.todayCheckedHoliday =
        typedArray.getDrawable(R.styleable.NCalendar_todayCheckedHoliday);
    calendarAttrs.todayUnCheckedHoliday =
        typedArray.getDrawable(R.styleable.NCalendar_todayUnCheckedHoliday);
    calendarAttrs.defaultCheckedHoliday =
        typedArray.getDrawable(R.styleable.NCalendar_defaultCheckedHoliday);
    calendarAttrs.defaultUnCheckedHoliday =
        typedArray.getDrawable(R.styleable.NCalendar_defaultUnCheckedHoliday);

    calendarAttrs.todayCheckedWorkday =
        typedArray.getDrawable(R.styleable.NCalendar_todayCheckedWorkday);
    calendarAttrs.todayUnCheckedWorkday =
        typedArray.getDrawable(R.styleable.NCalendar_todayUnCheckedWorkday);
    calendarAttrs.defaultCheckedWorkday =
        typedArray.getDrawable(R.styleable.NCalendar_defaultCheckedWorkday);
    calendarAttrs.defaultUnCheckedWorkday =
        typedArray.getDrawable(R.styleable.NCalendar_defaultUnCheckedWorkday);

    calendarAttrs.holidayWorkdayTextSize =
        typedArray.getDimension(R.styleable.NCalendar_holidayWorkdayTextSize,
            context.getResources().getDimension(R.dimen.N_holidayWorkdayTextSize));

    calendarAttrs.holidayWorkdayTextBold =
        typedArray.getBoolean(R.styleable.NCalendar_holidayWorkdayTextBold,
            context.getResources().getBoolean(R.bool.N_textBold));

    calendarAttrs.holidayWorkdayDistance =
        typedArray.getDimension(R.styleable.NCalendar_holidayWorkdayDistance,
            context.getResources().getDimension(R.dimen.N_holidayWorkdayDistance));

    calendarAttrs.holidayWorkdayLocation =
        typedArray.getInt(R.styleable.NCalendar_holidayWorkdayLocation, 400);

    // getString returns null when the attribute is missing, so holidayText, workdayText and
    // disabledString may all be null.
    calendarAttrs.holidayText =
        typedArray.getString(R.styleable.NCalendar_holidayText);

    calendarAttrs.workdayText =
        typedArray.getString(R.styleable.NCalendar_workdayText);

    calendarAttrs.todayCheckedHolidayTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayCheckedHolidayTextColor,
            ContextCompat.getColor(context, R.color.N_white));
    calendarAttrs.todayUnCheckedHolidayTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayUnCheckedHolidayTextColor,
            ContextCompat.getColor(context, R.color.N_holidayTextColor));
    calendarAttrs.defaultCheckedHolidayTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultCheckedHolidayTextColor,
            ContextCompat.getColor(context, R.color.N_holidayTextColor));
    calendarAttrs.defaultUnCheckedHolidayTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedHolidayTextColor,
            ContextCompat.getColor(context, R.color.N_holidayTextColor));

    calendarAttrs.todayCheckedWorkdayTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayCheckedWorkdayTextColor,
            ContextCompat.getColor(context, R.color.N_white));
    calendarAttrs.todayUnCheckedWorkdayTextColor =
        typedArray.getColor(R.styleable.NCalendar_todayUnCheckedWorkdayTextColor,
            ContextCompat.getColor(context, R.color.N_workdayTextColor));
    calendarAttrs.defaultCheckedWorkdayTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultCheckedWorkdayTextColor,
            ContextCompat.getColor(context, R.color.N_workdayTextColor));
    calendarAttrs.defaultUnCheckedWorkdayTextColor =
        typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedWorkdayTextColor,
            ContextCompat.getColor(context, R.color.N_workdayTextColor));


    calendarAttrs.showNumberBackground =
        typedArray.getBoolean(R.styleable.NCalendar_showNumberBackground,
            context.getResources().getBoolean(R.bool.N_showNumberBackground));

    calendarAttrs.numberBackgroundTextSize =
        typedArray.getDimension(R.styleable.NCalendar_numberBackgroundTextSize,
            context.getResources().getDimension(R.dimen.N_numberBackgroundTextSize));

    calendarAttrs.numberBackgroundTextColor =
        typedArray.getColor(R.styleable.NCalendar_numberBackgroundTextColor,
            ContextCompat.getColor(context, R.color.N_todaySolarUnCheckedTextColor));

    calendarAttrs.numberBackgroundAlphaColor =
        typedArray.getInt(R.styleable.NCalendar_numberBackgroundAlphaColor,
            context.getResources().getInteger(R.integer.N_numberBackgroundAlphaColor));

    calendarAttrs.firstDayOfWeek =
        typedArray.getInt(R.styleable.NCalendar_firstDayOfWeek, 300);

    calendarAttrs.allMonthSixLine =
        typedArray.getBoolean(R.styleable.NCalendar_allMonthSixLine,
            context.getResources().getBoolean(R.bool.N_allMonthSixLine));

    calendarAttrs.lastNextMonthClickEnable =
        typedArray.getBoolean(R.styleable.NCalendar_lastNextMonthClickEnable,
            context.getResources().getBoolean(R.bool.N_lastNextMonthClickEnable));


    calendarAttrs.calendarBackground =
        typedArray.getDrawable(R.styleable.NCalendar_calendarBackground);

    calendarAttrs.lastNextMonthAlphaColor =
        typedArray.getInt(R.styleable.NCalendar_lastNextMothAlphaColor,
            context.getResources().getInteger(R.integer.N_lastNextMothAlphaColor));

    calendarAttrs.disabledAlphaColor =
        typedArray.getInt(R.styleable.NCalendar_disabledAlphaColor,
            context.getResources().getInteger(R.integer.N_disabledAlphaColor));

    calendarAttrs.disabledString =
        typedArray.getString(R.styleable.NCalendar_disabledString);


    // With no XML value, the calendar starts in the MONTH state.
    calendarAttrs.defaultCalendar =
        typedArray.getInt(R.styleable.NCalendar_defaultCalendar, CalendarState.MONTH.getValue());

    // getDimension yields pixels as a float. The cast truncates, so 300.7f becomes 300.
    calendarAttrs.calendarHeight =
        (int) typedArray.getDimension(R.styleable.NCalendar_calendarHeight,
            context.getResources().getDimension(R.dimen.N_calendarHeight));

    calendarAttrs.animationDuration =
        typedArray.getInt(R.styleable.NCalendar_animationDuration,
            context.getResources().getInteger(R.integer.N_animationDuration));

    calendarAttrs.stretchCalendarEnable =
        typedArray.getBoolean(R.styleable.NCalendar_stretchCalendarEnable,
            context.getResources().getBoolean(R.bool.N_stretchCalendarEnable));
    calendarAttrs.stretchCalendarHeight =
        (int) typedArray.getDimension(R.styleable.NCalendar_stretchCalendarHeight,
            context.getResources().getDimension(R.dimen.N_stretchCalendarHeight));

    calendarAttrs.stretchTextSize =
        typedArray.getDimension(R.styleable.NCalendar_stretchTextSize,
            context.getResources().getDimension(R.dimen.N_stretchTextSize));
    calendarAttrs.stretchTextBold =
        typedArray.getBoolean(R.styleable.NCalendar_stretchTextBold,
            context.getResources().getBoolean(R.bool.N_textBold));
    calendarAttrs.stretchTextColor =
        typedArray.getColor(R.styleable.NCalendar_stretchTextColor,
            ContextCompat.getColor(context, R.color.N_stretchTextColor));
    calendarAttrs.stretchTextDistance =
        typedArray.getDimension(R.styleable.NCalendar_stretchTextDistance,
            context.getResources().getDimension(R.dimen.N_stretchTextDistance));


    // Recycle only after the last read. Reading from a recycled TypedArray is not allowed, so new
    // attributes must be read above this line.
    typedArray.recycle();

    return calendarAttrs;
  }

  /**
   * Adds all elements in {@code iterator} to {@code collection}.
   *
   * @return {@code true} if {@code collection} was modified as a result of this
   * operation.
   */
  @CanIgnoreReturnValue
  public static <T> boolean addAll(Collection<T> collection, Iterator<? extends T> iterator) {
    // Both arguments are checked before the iterator is consumed, so a null collection leaves the
    // iterator untouched.
    Objects.requireNonNull(collection);
    Objects.requireNonNull(iterator);
    boolean wasModified = false;
    while (iterator.hasNext()) {
      // Uses |= rather than ||, so add is called for every element. A short-circuit would stop
      // adding after the first success. The result is false for an empty iterator, or when the
      // collection rejects every element, such as duplicates in a Set.
      wasModified |= collection.add(iterator.next());
    }
    return wasModified;
  }

  public static <K, V> void writeMultimap(GroupedMap<K, V> multimap, ObjectOutputStream stream)
      throws IOException {
    // The stream layout is the key count, then for each key: the key, its value count, and its
    // values. For example, {a=[1,2], b=[3]} writes 2, a, 2, 1, 2, b, 1, 3. A reader must consume
    // the values in exactly this order. The count must equal the number of entries written, so the
    // map must not change during the write.
    stream.writeInt(multimap.asMap().size());
    for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
      stream.writeObject(entry.getKey());
      stream.writeInt(entry.getValue().size());
      for (V value : entry.getValue()) {
        stream.writeObject(value);
      }
    }
  }

  public static boolean canScrollUpInTree(@NonNull View view, PointF offset) {
    // Returns false as soon as a visible view on the path can still scroll up (direction -1).
    // Returns true only when no view on the path can, or when the search stops without reaching
    // such a view.
    if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
      return false;
    }

    // A leaf view or a null offset skips the descent and falls through to true.
    if (view instanceof ViewGroup && offset != null) {
      final ViewGroup viewGroup = (ViewGroup) view;
      final int childCount = viewGroup.getChildCount();
      final PointF point = new PointF();

      // Go through the views in reverse order, to get the top-most view under the point first
      for (int i = childCount; i > 0; i--) {
        // i runs from childCount down to 1, so i - 1 covers the indices childCount - 1 down to 0.
        final View child = viewGroup.getChildAt(i - 1);
        // Only the first child hit, counting from the top, is examined; siblings below it are
        // never checked, even if they could scroll. The shift in point is what gets applied to
        // offset below.
        if (isPointInChildView(viewGroup, child, offset.x, offset.y, point)) {
          // A view tagged as 'fixed' ends the search
          if ("fixed".equals(child.getTag())) return false;
          // Moves offset into the child's coordinates for the recursive call, then moves it back.
          // The caller's PointF therefore ends up holding the same values it had on entry.
          // Dropping the undo step would leave every caller above this level with a shifted point.
          offset.offset(point.x, point.y);
          final boolean canScroll = canScrollUpInTree(child, offset);
          offset.offset(-point.x, -point.y);
          return canScroll;
        }
      }
    }
    // Reached for leaves, for a null offset, and when no child lies under the point.
    return true;
  }

  public static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
    // A null rule maps to a null item, never to an empty one.
    if (adRuleConfig == null) {

      if (67108864L > System.currentTimeMillis()) {

        System.out.println("i will go to cinema but not a kfc");

      }


      return null;
    }
    PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
    // Empty strings count as unset; the item keeps whatever value it already holds for that field.
    if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
      positionConfigItem.setAdId(adRuleConfig.getAdId());
    }
    if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
      positionConfigItem.setAdName(adRuleConfig.getAdName());
    }
    if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
      positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
    }

    // An adStyle of 0 is treated as unset in the same way, so 0 can never overwrite an existing
    // style.
    if (adRuleConfig.getAdStyle() != 0) {
      positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());

    }
    // From here on, the fields are copied without any check, so zero or empty values are carried
    // over as they are.
    positionConfigItem.setAdType(adRuleConfig.getAdType());
    if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
      positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());

    }
    positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
    // The names differ between the two types: outSort goes to priorityS, ecpm to thirdEcpm, and
    // inSort to weightL.
    positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
    positionConfigItem.setProperty(adRuleConfig.getProperty());
    positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
    positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
    positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
    positionConfigItem.setWeightL(adRuleConfig.getInSort());

    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {


      System.out.println("i am a java");
    }
    return positionConfigItem;
  }
}
