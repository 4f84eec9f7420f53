/*
 * Robolectric tests of the custom widgets: KCalendar, the two pull-to-refresh views and the
 * swipe-menu list. Layouts are inflated and laid out at 320×480 so that child positions and touch
 * coordinates are real. drag() synthesises a short touch gesture, and each test records listener
 * calls in a list and compares their order.
 */
package com.branelio.study.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.branelio.study.R;
import com.branelio.study.widget.SwipeListView.PullToRefreshSwipeMenuListView;
import com.branelio.study.widget.SwipeListView.swipemenulistview.SwipeMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The calendar's months, marks and clicks; pulling to refresh and load more; swiping a row to its menu. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * A plain activity that supplies the context for inflating and building widgets.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private View inflate(int layout) {
        View view = LayoutInflater.from(activity).inflate(layout, null);
        // Measured and laid out with fixed sizes, since an unlaid view has zero size and touches
        // at given coordinates would miss it.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 480);
        return view;
    }

    /**
     * Sends DOWN, a MOVE at the midpoint, a MOVE at the end and UP, 50 ms apart, all with the same
     * down time. drag(100, 100, 100, 400) passes through y 250.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void calendarShowsMonthsInWeekRowsAndReportsDays() {
        KCalendar calendar = new KCalendar(activity, null);
        // With Sunday-first weeks, October 2016 starts on a Saturday and its 31st falls in a sixth
        // row. February 2016 starts on a Monday and ends in the fifth row.
        calendar.showCalendar(2016, 10);
        assertTrue(calendar.isSixLine());
        calendar.showCalendar(2016, 2);
        assertFalse(calendar.isSixLine());
        List<String> changes = new ArrayList<>();
        // Only lastMonth and nextMonth are reported, not showCalendar. From January 2017, going
        // back wraps to 2016-12, then two steps forward give 2017-1 and 2017-2.
        calendar.setOnCalendarDateChangedListener((year, month) -> changes.add(year + "-" + month));
        calendar.showCalendar(2017, 1);
        calendar.lastMonth();
        calendar.nextMonth();
        calendar.nextMonth();
        assertEquals(Arrays.asList("2016-12", "2017-1", "2017-2"), changes);
        assertEquals(2017, calendar.getCalendarYear());
        assertEquals(2, calendar.getCalendarMonth());

        calendar.showCalendar(2016, 12);
        // Marks are keyed by their "yyyy-MM-dd" string.
        calendar.addMarks(Arrays.asList("2016-12-05"), R.drawable.read_calendar);
        assertTrue(calendar.hasMarked("2016-12-05"));
        assertFalse(calendar.hasMarked("2016-12-06"));
        List<String> clicks = new ArrayList<>();
        calendar.setOnCalendarClickListener((row, col, date) -> clicks.add(row + "," + col + "," + date));
        // December 2016 starts on a Thursday, so the 5th is a Monday: row 1, column 1, reported as
        // "1,1,2016-12-05".
        ViewGroup week2 = (ViewGroup) calendar.getChildAt(1);
        week2.getChildAt(1).performClick();
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(0).performClick(); // November's last Sunday: no day
        assertEquals(Arrays.asList("1,1,2016-12-05"), clicks);
        calendar.removeAllMarks();
        assertFalse(calendar.hasMarked("2016-12-05"));
    }

    @Test
    public void pullingDownRefreshesAndPullingUpLoadsMore() {
        PullToRefreshView_head head = (PullToRefreshView_head) inflate(R.layout.fragment_explore);
        List<String> events = new ArrayList<>();
        head.setOnHeaderRefreshListener((PullToRefreshView_head.OnHeaderRefreshListener) view -> events.add("head"));
        // A 30 px pull does nothing; a 300 px pull fires once, and a third pull during the refresh
        // fires nothing.
        drag(head, 100, 100, 100, 130); // too short
        drag(head, 100, 100, 100, 400);
        assertEquals(Arrays.asList("head"), events);
        drag(head, 100, 100, 100, 400); // still refreshing
        head.onHeaderRefreshComplete("12月12日 10:00");
        // After completing with a time label, clickToRefresh starts a second refresh.
        head.clickToRefresh();
        assertEquals(Arrays.asList("head", "head"), events);
        head.onHeaderRefreshComplete();

        PullToRefreshView pull = (PullToRefreshView) inflate(R.layout.activity_comment).findViewById(R.id.comment_pullToRefresh);
        pull.setOnHeaderRefreshListener(view -> events.add("header"));
        pull.setOnFooterRefreshListener(view -> events.add("footer"));
        // Dragging up 350 px loads more. After onFooterRefreshComplete, dragging down refreshes,
        // so "footer" comes before "header".
        drag(pull, 100, 400, 100, 50);
        pull.onFooterRefreshComplete();
        drag(pull, 100, 50, 100, 400);
        assertEquals(Arrays.asList("head", "head", "footer", "header"), events);
    }

    @Test
    public void swipingARowShowsItsMenuWhoseItemReportsTheRow() {
        PullToRefreshSwipeMenuListView list = (PullToRefreshSwipeMenuListView) ((LinearLayout) inflate(R.layout.activity_my_message))
                .findViewById(R.id.my_message_list_view);
        // One delete item 100 px wide, so a fully opened row scrolls by 100.
        list.setMenuCreator(menu -> {
            SwipeMenuItem delete = new SwipeMenuItem(activity);
            delete.setWidth(100);
            delete.setHeight(60);
            delete.setIcon(R.drawable.delete);
            menu.addMenuItem(delete);
        });
        List<String> events = new ArrayList<>();
        list.setOnSwipeListener(new PullToRefreshSwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                events.add("start " + position);
            }

            @Override
            public void onSwipeEnd(int position) {
                events.add("end " + position);
            }
        });
        list.setOnMenuItemClickListener((position, menu, index) -> events.add("menu " + position + " " + index));
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("提现通知", "金币助手")));
        // Measured and laid out again after setting the adapter so that the rows exist as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        // A 180 px drag to the left, more than the menu width; the row stops fully open at the
        // menu width.
        drag(list, 300, y, 120, y);
        assertEquals(100, row.getScrollX());
        // Child 1 of the row is its menu. Clicking the item closes the row and reports position 1,
        // index 0.
        row.getChildAt(1).performClick();
        assertEquals(0, row.getScrollX());
        // The swipe reports start and end before the menu click.
        assertEquals(Arrays.asList("start 1", "end 1", "menu 1 0"), events);
    }
}
