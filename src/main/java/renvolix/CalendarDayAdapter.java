/*
 * Supplies the day cells of one month's grid: the first firstDayOffset positions are blank leading
 * cells, then there is one cell per day with no trailing padding. getItem turns a position into
 * that day's time in milliseconds, and getView uses the same position arithmetic to label each
 * cell with its day number and an accessibility description. Day cells whose time is below the
 * validator's value are then disabled and given a styled stroked, inset ripple background. The
 * style holder is created lazily on the first getView call and reused for every later cell.
 */
package renvolix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.icu.text.DateFormat;
import android.icu.util.TimeZone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.garrilia.story.android.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarDayAdapter extends BaseAdapter {
    /**
     * Calendar field 4 is WEEK_OF_MONTH, so this holds the largest number of week rows any month
     * can need.
     */
    public static final int maxWeekDays;
    static {
        maxWeekDays=CalendarUtils.createCalendar(null).getMaximum(4);
    }
    public final CalendarMonth month;
    public final DateConstraints rangeSelector;
    public MultiRoleHolder styles;

    public CalendarDayAdapter(CalendarMonth calendarMonth, DateConstraints dateSelector) {
        this.month=calendarMonth;
        this.rangeSelector=dateSelector;
        throw null;
    }

    public final int getLastPosition() {
        // Position of the month's last day, e.g. offset 3 with 31 days gives 33.
        return this.month.firstDayOffset()+this.month.daysInMonth-1;
    }

    @Override
    public final int getCount() {
        // Leading blanks plus days, e.g. 3 + 31 = 34 cells.
        return this.month.firstDayOffset()+this.month.daysInMonth;
    }

    @Override
    public final long getItemId(int i) {
        // The id is the grid row, so with 7 days per week positions 7 through 13 all report id 1.
        return (long) (i/this.month.daysInWeek);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final Long getItem(int i) {
        // Leading blank positions and anything past the last day have no date.
        if(i<this.month.firstDayOffset()||i>getLastPosition()){
            return null;
        }
        Calendar calendar = CalendarUtils.copyCalendar(this.month.firstOfMonth);
        // Field 5 is DAY_OF_MONTH; with offset 3, position 5 maps to day 3.
        calendar.set(5, i - this.month.firstDayOffset() + 1);
        return Long.valueOf(calendar.getTimeInMillis());
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Long l;

        Context context = viewGroup.getContext();
        // Created on first use because it needs the parent's Context.
        if (this.styles == null) {
            this.styles = new MultiRoleHolder(context,3);
        }
        TextView view2 = (TextView) view;
        // A recycled view is reused as is; only a null one is inflated.
        if (view == null) {
            view2 = (TextView) LogUtils.inflate(viewGroup, R.layout.mtrl_calendar_day, viewGroup, false);
        }

        CalendarMonth calendarMonth = this.month;
        int dayIndex = i - calendarMonth.firstDayOffset();
        // Blank padding cells are hidden (8 is GONE) and disabled; getItem below returns null for
        // them, so they return before any styling.
        if (dayIndex < 0 || dayIndex >= calendarMonth.daysInMonth) {
            view2.setVisibility(8);
            view2.setEnabled(false);
        } else {
            int i2 = dayIndex + 1;
            view2.setTag(calendarMonth);
            Locale locale = view2.getResources().getConfiguration().locale;
            
            // Formatting with the resource locale keeps the digits in the user's numbering system.
            view2.setText(String.format(locale, "%d", Integer.valueOf(i2)));
            Calendar dayCalendar = CalendarUtils.copyCalendar(calendarMonth.firstOfMonth);
            dayCalendar.set(5, i2);
            long timeInMillis = dayCalendar.getTimeInMillis();
            int year = calendarMonth.year;
            // Only the current year is read from here; the other calls on this copy discard their
            // results.
            Calendar today = CalendarUtils.todayCalendar();
            today.set(5, 1);
            Calendar currentMonth = CalendarUtils.copyCalendar(today);
            currentMonth.get(2);
            int currentYear = currentMonth.get(1);
            currentMonth.getMaximum(7);
            currentMonth.getActualMaximum(5);
            currentMonth.getTimeInMillis();
            // Days in the current year get a description without the year, other years include it;
            // both formatters use UTC.
            if (year == currentYear) {
                DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton("MMMEd", Locale.getDefault());
                instanceForSkeleton.setTimeZone(TimeZone.getTimeZone("UTC"));
                view2.setContentDescription(instanceForSkeleton.format(new Date(timeInMillis)));
            } else {
                DateFormat instanceForSkeleton2 = DateFormat.getInstanceForSkeleton("yMMMEd", Locale.getDefault());
                instanceForSkeleton2.setTimeZone(TimeZone.getTimeZone("UTC"));
                view2.setContentDescription(instanceForSkeleton2.format(new Date(timeInMillis)));
            }
            view2.setVisibility(0);
            view2.setEnabled(true);
        }
        Long l2 = getItem(i);
        if (l2 != null) {
            l = l2;
        } else {
            return view2;
        }
        if (view2 != null) {
            // The validator's value is the cutoff compared against the day's milliseconds.
            if (l.longValue()>=((LongParcelable)this.rangeSelector.validator).value) {
                view2.setEnabled(true);
                throw null;
            }
            view2.setEnabled(false);
            AppSessionStore style=(AppSessionStore) this.styles.payload;
            MaterialShapeDrawable startDrawable = new MaterialShapeDrawable();
            MaterialShapeDrawable endDrawable = new MaterialShapeDrawable();
            ShapeModel sourceInfo=(ShapeModel) style.sourceInfo;
            MaterialShapeDrawable rangeFill = startDrawable;
            rangeFill.setShapeAppearanceModel(sourceInfo);
            endDrawable.setShapeAppearanceModel(sourceInfo);
            rangeFill.j((ColorStateList) style.sessionId);
            float f=style.interruptionCount;
            ColorStateList text = (ColorStateList) style.storageDir;
            ShapeDrawableState shapeDrawableState = rangeFill.b;
            shapeDrawableState.strokeWidth=f;
            rangeFill.invalidateSelf();
            // State is re-applied only when the stroke colour actually changes, avoiding a
            // redundant state refresh.
            if (shapeDrawableState.strokeColor != text) {
                shapeDrawableState.strokeColor=text;
                rangeFill.onStateChange(rangeFill.getState());
            }
            ColorStateList itemTextColor = (ColorStateList) style.sessionEnd;
            view2.setTextColor(itemTextColor);
            Rect insets = (Rect) style.sessionStart;
            // The ripple takes the text colour at alpha 30 of 255, draws rangeFill as content with
            // endDrawable as the mask, and is inset by the style's rectangle.
            ViewCompat.setBackground(view2, new InsetDrawable(new RippleDrawable(itemTextColor.withAlpha(30), rangeFill, endDrawable),
                    insets.left,insets.top,insets.right,insets.bottom));
        }

        return view2;

    }

}
