/*
 * Builds a fixed grid of six rows of seven TextViews once, then refills it for whatever month
 * showCalendar receives, tagging each in-month cell with its date string. Marks and highlight
 * backgrounds sit in two maps keyed by those strings, so they outlive month changes and reappear
 * when their dates are shown again. refresh repaints every cell from the maps after each change.
 * Only lastMonth and nextMonth notify the date listener; showCalendar alone does not.
 */
package com.branelio.study.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 月历：一行一周（周日开始），每格一天，日期格式 yyyy-MM-dd。
 * 可以给日期加标记和背景，点击某天、翻月时通知监听者。
 */
public class KCalendar extends LinearLayout {
	private static final int ROWS = 6;
	private final TextView[][] cells = new TextView[ROWS][7];
	private final Map<String, Integer> marks = new HashMap<String, Integer>();
	private final Map<String, Integer> bgColors = new HashMap<String, Integer>();
	private int calendarYear;
	private int calendarMonth;
	/**
	 * Number of rows the shown month uses, from 4 to 6.
	 */
	private int lines;
	private OnCalendarClickListener clickListener;
	private OnCalendarDateChangedListener dateChangedListener;

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 48dp in pixels, so 96px at density 2.
		int cellHeight = (int) (48 * getResources().getDisplayMetrics().density);
		for (int row = 0; row < ROWS; row++) {
			LinearLayout line = new LinearLayout(context);
			for (int col = 0; col < 7; col++) {
				final int r = row, c = col;
				TextView cell = new TextView(context);
				cell.setGravity(Gravity.CENTER);
				cell.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cells outside the month have a null tag, so they produce no click.
						if (clickListener != null && v.getTag() != null) {
							clickListener.onCalendarClick(r, c, (String) v.getTag());
						}
					}
				});
				cells[row][col] = cell;
				line.addView(cell, new LayoutParams(0, cellHeight, 1));
			}
			addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		Calendar today = Calendar.getInstance();
		// Calendar months start at 0, while this class uses 1 to 12.
		showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
	}

	public int getCalendarYear() {
		return calendarYear;
	}

	/** 1 至 12 */
	public int getCalendarMonth() {
		return calendarMonth;
	}

	/** 这个月是否占六行 */
	public boolean isSixLine() {
		return lines == 6;
	}

	public void showCalendar(int year, int month) {
		calendarYear = year;
		calendarMonth = month;
		Calendar first = Calendar.getInstance();
		first.clear();
		first.set(year, month - 1, 1);
		// Number of blank cells before day 1, since the grid starts on Sunday.
		int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Rounds blanks plus days up to whole weeks: offset 5 with 31 days gives (5+31+6)/7 = 6,
		// and offset 0 with 28 days gives 4.
		lines = (offset + days + 6) / 7;
		for (int row = 0; row < ROWS; row++) {
			// Unused rows are INVISIBLE rather than GONE, so the view keeps the height of six
			// rows.
			getChildAt(row).setVisibility(row < lines ? VISIBLE : INVISIBLE);
			for (int col = 0; col < 7; col++) {
				// With offset 3, the cell at row 0, col 3 is day 1, and col 2 is day 0, which
				// stays blank.
				int day = row * 7 + col - offset + 1;
				TextView cell = cells[row][col];
				if (day < 1 || day > days) {
					cell.setText("");
					cell.setTag(null);
				} else {
					cell.setText(String.valueOf(day));
					// Zero-padded yyyy-MM-dd, so month 3 day 5 ends in -03-05; marks and
					// backgrounds must use this exact form to match.
					cell.setTag(String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
				}
			}
		}
		refresh();
	}

	public void lastMonth() {
		if (calendarMonth == 1) {
			showCalendar(calendarYear - 1, 12);
		} else {
			showCalendar(calendarYear, calendarMonth - 1);
		}
		// Notified after the redraw, so a listener sees the new month already shown.
		dateChanged();
	}

	public void nextMonth() {
		if (calendarMonth == 12) {
			showCalendar(calendarYear + 1, 1);
		} else {
			showCalendar(calendarYear, calendarMonth + 1);
		}
		dateChanged();
	}

	private void dateChanged() {
		if (dateChangedListener != null) {
			dateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth);
		}
	}

	public void addMarks(List<String> dates, int drawableRes) {
		for (String date : dates) {
			marks.put(date, drawableRes);
		}
		refresh();
	}

	public void removeAllMarks() {
		marks.clear();
		refresh();
	}

	public boolean hasMarked(String date) {
		return marks.containsKey(date);
	}

	public void setCalendarDayBgColor(String date, int drawableRes) {
		bgColors.put(date, drawableRes);
		refresh();
	}

	public void removeAllBgColor() {
		bgColors.clear();
		refresh();
	}

	/** 选中的背景在标记之上 */
	private void refresh() {
		for (TextView[] row : cells) {
			for (TextView cell : row) {
				String date = (String) cell.getTag();
				// A background entry wins over a mark for the same date. Blank cells look up a
				// null key, which HashMap allows and which normally matches nothing.
				Integer res = bgColors.containsKey(date) ? bgColors.get(date) : marks.get(date);
				if (res != null) {
					cell.setBackgroundResource(res);
				} else {
					cell.setBackground(null);
				}
				// Text turns white only on cells that have a background entry.
				cell.setTextColor(bgColors.containsKey(date) ? Color.WHITE : Color.DKGRAY);
			}
		}
	}

	public void setOnCalendarClickListener(OnCalendarClickListener listener) {
		clickListener = listener;
	}

	public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
		dateChangedListener = listener;
	}

	public interface OnCalendarClickListener {
		void onCalendarClick(int row, int col, String dateFormat);
	}

	public interface OnCalendarDateChangedListener {
		void onCalendarDateChanged(int year, int month);
	}
}
