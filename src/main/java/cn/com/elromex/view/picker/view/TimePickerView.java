/*
 * Builds a dialog anchored to the bottom of the screen holding two sets of year, month and day
 * NumberPickers, the second shown only in DOUBLE mode. Builder collects options and an optional
 * range; build creates the dialog straight away and sets both sets to today. Each DateWheels
 * recomputes its allowed months and days whenever its year or month changes, so its pickers only
 * ever show dates inside the range. Submit reads both sets back, checks their order in DOUBLE mode
 * and hands the dates to the listener.
 */
package cn.com.elromex.view.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.elromex.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器：底部弹出，年、月、日三列滚轮。SINGLE 选一个日期，DOUBLE 选开始和结束两个日期（结束不早于开始）。
 * Dates outside the range set on the builder cannot be picked; the listener gets the chosen days at
 * 00:00:00 (date2 is null in SINGLE mode) and the dialog closes.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public enum Mode {
        SINGLE, DOUBLE
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, Date date2, View v);
    }

    /**
     * DateWheels reads the range, label and cyclic options from here on each update, while the
     * other options are read once in this constructor.
     */
    private final Builder builder;
    private final Dialog dialog;
    private final DateWheels startWheels;
    private final DateWheels endWheels;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        // Inflated with no parent, so the layout root's own layout params are dropped; the window
        // size is set below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_picker, null);

        TextView tvCancel = view.findViewById(R.id.tv_picker_cancel);
        TextView tvSubmit = view.findViewById(R.id.tv_picker_submit);
        TextView tvTitle = view.findViewById(R.id.tv_picker_title);
        tvTitle.setText(builder.title);
        // A colour of 0 or a size of 0 or less keeps the value from the layout.
        if (builder.titleColor != 0) tvTitle.setTextColor(builder.titleColor);
        if (builder.cancelColor != 0) tvCancel.setTextColor(builder.cancelColor);
        if (builder.submitColor != 0) tvSubmit.setTextColor(builder.submitColor);
        if (builder.cancelTextSize > 0) tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.cancelTextSize);
        if (builder.submitTextSize > 0) tvSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.submitTextSize);
        view.findViewById(R.id.view_picker_divider).setVisibility(builder.drawDivider ? View.VISIBLE : View.GONE);

        startWheels = new DateWheels(view, R.id.np_start_year, R.id.np_start_month, R.id.np_start_day);
        endWheels = new DateWheels(view, R.id.np_end_year, R.id.np_end_month, R.id.np_end_day);
        boolean isDouble = builder.mode == Mode.DOUBLE;
        // The end set is built in both modes and only hidden in SINGLE, so setDate always has
        // pickers to fill.
        view.findViewById(R.id.ll_picker_end).setVisibility(isDouble ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_picker_start_label).setVisibility(isDouble ? View.VISIBLE : View.GONE);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // In DOUBLE mode an end earlier than the start shows a toast and keeps the dialog open;
        // equal dates pass, because before is strict.
        tvSubmit.setOnClickListener(v -> {
            Date date = startWheels.getDate();
            Date date2 = isDouble ? endWheels.getDate() : null;
            if (date2 != null && date2.before(date)) {
                Toast.makeText(v.getContext(), R.string.view_picker_end_before_start, Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is already closed when the listener runs.
            dialog.dismiss();
            if (builder.listener != null) builder.listener.onTimeSelect(date, date2, v);
        });
        // Both sets start at today, moved into the range if needed by setDate.
        setDate(Calendar.getInstance());
    }

    /**
     * 选中的日期（两组滚轮都设为这一天），超出范围时取最近的边界
     */
    public void setDate(Calendar date) {
        // Each set clamps on its own, so both end up on the same clamped date.
        startWheels.setDate(date);
        endWheels.setDate(date);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Year, month and day wheels of one date, kept inside the builder's range: changing the year or
     * month narrows the months or days that can be picked.
     */
    private class DateWheels {
        private final NumberPicker year;
        private final NumberPicker month;
        private final NumberPicker day;

        /**
         * Ids are looked up in the inflated root; each set uses three different pickers.
         */
        DateWheels(View root, int yearId, int monthId, int dayId) {
            year = root.findViewById(yearId);
            month = root.findViewById(monthId);
            day = root.findViewById(dayId);
            for (NumberPicker picker : new NumberPicker[]{year, month, day}) {
                // Blocking descendant focus keeps each picker's text field from taking focus and
                // bringing up a keyboard.
                picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            }
            // Only year and month listen: a new year or month can change the months or days
            // allowed, while a new day changes nothing else.
            year.setOnValueChangedListener((p, oldVal, newVal) -> update(newVal, month.getValue(), day.getValue()));
            month.setOnValueChangedListener((p, oldVal, newVal) -> update(year.getValue(), newVal, day.getValue()));
        }

        void setDate(Calendar date) {
            // Cloned, so neither the caller's Calendar nor the builder's range is modified here.
            Calendar c = (Calendar) date.clone();
            // before and after compare full instants, time of day included; only the date fields
            // of the result are used below.
            if (builder.startDate != null && c.before(builder.startDate)) c = (Calendar) builder.startDate.clone();
            if (builder.endDate != null && c.after(builder.endDate)) c = (Calendar) builder.endDate.clone();
            // Calendar months run 0 to 11 while the pickers show 1 to 12, hence +1 here and -1 in
            // update and getDate.
            update(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }

        private void update(int y, int m, int d) {
            Calendar start = builder.startDate;
            Calendar end = builder.endDate;
            // Without a range the years run from 1900 to 2100.
            int minYear = start != null ? start.get(Calendar.YEAR) : 1900;
            int maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
            y = clamp(y, minYear, maxYear);
            setValues(year, minYear, maxYear, y, R.string.view_picker_label_year);

            // Months are limited only in a boundary year. Example: a range from March 15 of year Y
            // to June 10 of year Y+2 gives months 3..12 in Y, 1..12 in Y+1 and 1..6 in Y+2.
            int minMonth = start != null && y == minYear ? start.get(Calendar.MONTH) + 1 : 1;
            int maxMonth = end != null && y == maxYear ? end.get(Calendar.MONTH) + 1 : 12;
            m = clamp(m, minMonth, maxMonth);
            setValues(month, minMonth, maxMonth, m, R.string.view_picker_label_month);

            Calendar c = Calendar.getInstance();
            c.clear();
            // clear removes today's time and day 1 keeps set from rolling into the next month, so
            // getActualMaximum reads the month's real length.
            c.set(y, m - 1, 1);
            // Days are limited only in the boundary month of a boundary year; otherwise the range
            // is 1 to the month's length, 29 for a leap-year February.
            int minDay = start != null && y == minYear && m == minMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
            int maxDay = end != null && y == maxYear && m == maxMonth
                    ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The old day is clamped too: day 31 becomes 30 in a 30-day month.
            setValues(day, minDay, maxDay, clamp(d, minDay, maxDay), R.string.view_picker_label_day);
        }

        private void setValues(NumberPicker picker, int min, int max, int value, int labelId) {
            // Displayed values are cleared first: NumberPicker checks them against the new range.
            picker.setDisplayedValues(null);
            picker.setMinValue(min);
            picker.setMaxValue(max);
            String label = builder.showLabel ? builder.context.getString(labelId) : "";
            // One text per value: min 3 and max 12 give 10 entries, the first being "3" followed
            // by the label, or just "3" when labels are off.
            String[] texts = new String[max - min + 1];
            for (int i = min; i <= max; i++) {
                texts[i - min] = i + label;
            }
            picker.setDisplayedValues(texts);
            // Set after the new range, so value must lie within [min, max], which every caller
            // ensures by clamping.
            picker.setValue(value);
            // Wrapping lets the wheel scroll from the last value to the first; builder.cyclic is
            // false unless setCyclic changes it.
            picker.setWrapSelectorWheel(builder.cyclic);
        }

        /**
         * clear zeroes the time and milliseconds first, so two pickers showing the same day give
         * equal Dates for the submit check.
         */
        Date getDate() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue(), 0, 0, 0);
            return c.getTime();
        }
    }

    /**
     * Returns min when value < min and max when value > max; if min > max it returns min.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private Mode mode = Mode.SINGLE;
        private int submitTextSize;
        private int cancelTextSize;
        private int submitColor;
        private int cancelColor;
        private int titleColor;
        private String title = "";
        private boolean cyclic = false;
        private boolean showLabel = true;
        private boolean drawDivider = true;
        /**
         * Null means no limit on that side; the years then fall back to 1900 or 2100.
         */
        private Calendar startDate;
        private Calendar endDate;

        /**
         * The listener may be null; submit then only closes the dialog.
         */
        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * 显示哪几列：年月日
         */
        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /**
         * 单选一个日期或选择日期范围
         */
        public Builder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * 确定按钮文字大小，sp
         */
        public Builder setSubmitTextSize(int size) {
            this.submitTextSize = size;
            return this;
        }

        /**
         * 取消按钮文字大小，sp
         */
        public Builder setCancelTextSize(int size) {
            this.cancelTextSize = size;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        /**
         * 滚轮是否循环滚动
         */
        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /**
         * 是否在数字后显示“年”“月”“日”
         */
        public Builder setShowLabel(boolean showLabel) {
            this.showLabel = showLabel;
            return this;
        }

        /**
         * 可选日期范围（含两端）
         */
        public Builder setRange(Calendar startDate, Calendar endDate) {
            // Stored as given, so changing these Calendars later moves the range that DateWheels
            // reads.
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * 是否显示标题栏下的分割线
         */
        public Builder setDrawDivider(boolean drawDivider) {
            this.drawDivider = drawDivider;
            return this;
        }

        public TimePickerView build() {
            // Each call builds a new dialog from the options set so far.
            return new TimePickerView(this);
        }
    }
}
