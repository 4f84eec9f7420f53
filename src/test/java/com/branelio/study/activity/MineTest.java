/*
 * Robolectric tests that drive the member screens end to end. Each test first registers a fresh
 * account through newMember, then uses other screens (NewsTest.open, ReMenActivity,
 * InviteActivity) to create collections, reads, comments or gold entries. It then opens the screen
 * under test and checks its lists, the intents its taps start, and the gold balance read from
 * MyApplication.user. Loading is asynchronous, so results are checked through Device.await on
 * conditions rather than read at once.
 */
package com.branelio.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelio.study.AppTest;
import com.branelio.study.Device;
import com.branelio.study.R;
import com.branelio.study.bean.Collection_Item;
import com.branelio.study.bean.GoldLog_info;
import com.branelio.study.common.MyApplication;
import com.branelio.study.utils.FootPrint;
import com.branelio.study.utils.GetTimeSign;
import com.branelio.study.widget.KCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Random;

/** A member's collections, reading history, comments, gold with its withdrawal, and invitations. */
public class MineTest extends AppTest {

    /**
     * Builds a phone number from "137" plus eight zero-padded random digits, so repeated runs
     * rarely collide; nextInt returning 4521, for example, gives 13700004521. The same number
     * prefixed with "m" is the user name, and later steps rely on the registration leaving this
     * member as MyApplication.user.
     */
    private static String newMember() {
        String phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        AccountTest.register("m" + phone, "secret1", phone);
        return phone;
    }

    @Test
    public void collectionsListWhatTheMemberCollectedNewestFirst() {
        newMember();
        // Collects article 2 and then article 9. The list is expected newest first, so item 0 is
        // article 9's title and tapping item 1 opens article 2.
        for (String inf : new String[] {"2", "9"}) {
            NewsTest.open(inf).findViewById(R.id.news_collection).performClick();
            // Each collection is confirmed by its toast before the next article is opened.
            Device.await(() -> "收藏成功".equals(Device.toast()));
            Device.settle();
        }
        // Topic 4 is collected from its own screen; the_id goes in as an int extra.
        ReMenActivity topic = Robolectric.buildActivity(ReMenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReMenActivity.class).putExtra("the_id", 4)).setup().get();
        topic.findViewById(R.id.re_men_collection).performClick();
        Device.await(() -> "收藏成功".equals(Device.toast()));

        ActivityController<CollectionActivity> screen = Robolectric.buildActivity(CollectionActivity.class).setup();
        CollectionActivity collection = screen.get();
        ListView topics = (ListView) collection.findViewById(R.id.collection_zt_list);
        // The topics tab loads asynchronously, so the count is awaited. It holds just the one
        // topic, while the two articles belong to the other tab.
        Device.await(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 1);
        assertEquals("文科记忆专题", ((Collection_Item) topics.getAdapter().getItem(0)).getMem_col_title());
        Device.tapItem(topics, 0);
        assertEquals(".activity.ReMenActivity {the_id=4}", Device.describe(Device.nextStarted()));

        // The articles tab creates its list on demand, hence the wait for the view before it is
        // cast.
        collection.findViewById(R.id.collection_wenZhang).performClick();
        Device.await(() -> collection.findViewById(R.id.collection_wz_list) != null);
        ListView articles = (ListView) collection.findViewById(R.id.collection_wz_list);
        Device.await(() -> articles.getAdapter() != null && articles.getAdapter().getCount() == 2);
        assertEquals("生物细胞结构图解", ((Collection_Item) articles.getAdapter().getItem(0)).getMem_col_title());
        Device.tapItem(articles, 1);
        assertEquals(".activity.NewsActivity {inf_id=2}", Device.describe(Device.nextStarted()));
        screen.recreate(); // as a turn of the device does: the two tabs, not two more
        // Two fragments after recreate means the restored tabs are reused rather than added a
        // second time.
        assertEquals(2, screen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void readingHistoryMarksTheDaysAndListsTheirArticles() {
        newMember();
        NewsTest.open("7");
        Device.settle();
        // The member's local reading cache, keyed by mem_id, which the screen fills from what it
        // loads.
        FootPrint cache = new FootPrint(RuntimeEnvironment.getApplication(), MyApplication.user.getMem_id());
        cache.cleanData(); // on another device: nothing read here yet
        LliShiActivity history = Robolectric.buildActivity(LliShiActivity.class).setup().get();
        KCalendar calendar = (KCalendar) history.findViewById(R.id.lishi_calendar);
        // Today as a four-digit year, two-digit month and two-digit day joined by hyphens, the
        // form hasMarked is asked about.
        String today = String.format("%1$tY-%1$tm-%1$td", Calendar.getInstance());
        // With the local cache emptied, both the calendar mark and the list row must come from the
        // server, and loading them must write today's entry back into the cache.
        Device.await(() -> calendar.hasMarked(today));
        ListView list = (ListView) history.findViewById(R.id.lishi_list);
        Device.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, cache.getDay(GetTimeSign.getDay()).length); // kept as today's
        Device.tapItem(list, 0);
        assertEquals(".activity.NewsActivity {inf_id=7}", Device.describe(Device.nextStarted()));

        // The forward arrow stays hidden while the current month shows and appears once the
        // calendar steps back.
        View later = history.findViewById(R.id.lishi_data_right);
        assertEquals(View.GONE, later.getVisibility()); // never past this month
        history.findViewById(R.id.lishi_data_left).performClick();
        Device.settle();
        assertEquals(View.VISIBLE, later.getVisibility());
        assertMonth(calendar, -1);
        later.performClick();
        Device.settle();
        assertMonth(calendar, 0);
        assertEquals(View.GONE, later.getVisibility());
        for (int month = 1; month <= 12; month++) { // a year back: months of four, five and six weeks
            history.findViewById(R.id.lishi_data_left).performClick();
            Device.settle();
            // The calendar's year and month form the failure message. For every month stepped
            // back, the open button must not lie over any shown day cell.
            assertFalse(calendar.getCalendarYear() + "-" + calendar.getCalendarMonth(), coversADay(history.findViewById(R.id.lishi_data_open_btn), calendar));
        }
    }

    /** Whether the view lies over a day of the month the calendar shows. */
    private static boolean coversADay(View view, KCalendar calendar) {
        Rect over = onScreen(view);
        for (int row = 0; row < calendar.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(row);
            for (int day = 0; day < week.getChildCount(); day++) {
                // Only tagged cells in shown week rows count as days, so untagged cells and hidden
                // rows never register as overlap.
                if (week.isShown() && week.getChildAt(day).getTag() != null && Rect.intersects(over, onScreen(week.getChildAt(day)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Screen bounds from getLocationOnScreen plus the view's size; a view at (10, 200) that is 40
     * wide and 30 high gives Rect(10, 200, 50, 230).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static void assertMonth(KCalendar calendar, int offset) {
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, offset);
        // Compares year*100+month so that one assertion covers both parts and a year boundary
        // works. In January, offset -1 makes Calendar.add roll back to December of year Y-1,
        // giving (Y-1)*100+12. The +1 turns the zero-based Calendar.MONTH into the 1 to 12 form
        // compared with getCalendarMonth.
        assertEquals(month.get(Calendar.YEAR) * 100 + month.get(Calendar.MONTH) + 1,
                calendar.getCalendarYear() * 100 + calendar.getCalendarMonth());
    }

    @Test
    public void myCommentsShowTheirArticles() {
        newMember();
        NewsActivity news = NewsTest.open("12");
        ((EditText) news.findViewById(R.id.news_edit)).setText("很有用");
        // Posting on article 12 gives the comments screen its one row, which must show both the
        // comment text and that article's title.
        news.findViewById(R.id.news_edit_enter).performClick();
        Device.settle();
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.comment_list);
        Device.await(() -> list.getAdapter().getCount() == 1);
        View row = Device.row(list, 0);
        assertEquals("很有用", ((TextView) row.findViewById(R.id.comment_comment_tv)).getText().toString());
        assertEquals("考前心理调适指南", ((TextView) row.findViewById(R.id.comment_title_tv)).getText().toString());
    }

    @Test
    public void invitingEarnsGoldAndGoldIsWithdrawn() {
        newMember();
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        invite.findViewById(R.id.invite_wxf).performClick();
        // The first share button only toasts that the app is not installed and earns nothing. The
        // other two each add 50 gold, so the balance goes 50 and then 100.
        assertEquals("请先安装微信", Device.toast());
        invite.findViewById(R.id.invite_qq).performClick();
        Device.await(() -> "50".equals(MyApplication.user.getMem_gold()));
        invite.findViewById(R.id.invite_wb).performClick();
        Device.await(() -> "100".equals(MyApplication.user.getMem_gold()));
        // invite_num shows the same balance the user bean holds.
        assertEquals("100", ((TextView) invite.findViewById(R.id.invite_num)).getText().toString());

        MyGoldActivity gold = Robolectric.buildActivity(MyGoldActivity.class).setup().get();
        ListView log = (ListView) gold.findViewById(R.id.my_gold_details);
        // Two log entries, one per share, with the newest first.
        Device.await(() -> log.getAdapter().getCount() == 2);
        assertEquals(R.drawable.share, ((GoldLog_info) log.getAdapter().getItem(0)).getGold_code()); // the kind: a share
        gold.findViewById(R.id.btn_add).performClick();
        assertEquals("未开放", Device.toast());
        gold.findViewById(R.id.my_gold_tv).performClick(); // how to earn
        // Closes the how-to-earn popup through its confirm button before the withdrawal is tapped.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_btn).performClick();

        gold.findViewById(R.id.btn_drow).performClick();
        // The gold screen starts withdrawal for a result. Robolectric launches nothing itself, so
        // the same intent builds GoldCashingActivity by hand.
        Intent exchange = Shadows.shadowOf(gold).getNextStartedActivityForResult().intent;
        GoldCashingActivity cashing = Robolectric.buildActivity(GoldCashingActivity.class, exchange).setup().get();
        ((EditText) cashing.findViewById(R.id.goldcashing_moneyNum_edt)).setText("10");
        ((EditText) cashing.findViewById(R.id.goldcashing_zhang_hao_edt)).setText("pay@example.com");
        ((EditText) cashing.findViewById(R.id.goldcashing_inputName_edt)).setText("Li Wei");
        cashing.findViewById(R.id.goldcashing_commit).performClick();
        // A name in Latin letters is rejected; the name check accepts two to five Chinese
        // characters.
        Device.await(() -> "姓名只支持2至5位中文字符".equals(Device.toast()));
        ((EditText) cashing.findViewById(R.id.goldcashing_inputName_edt)).setText("李伟");
        cashing.findViewById(R.id.goldcashing_commit).performClick();
        Device.await(() -> "申请成功，我们会尽快处理".equals(Device.toast()));
        // The accepted withdrawal of amount 10 leaves the member's balance at 0 out of the 100
        // earned.
        assertEquals("0", MyApplication.user.getMem_gold());
        // Feeds the cashing screen's result code back to the gold screen, which must then reload
        // its log to three entries with the withdrawal first and show a balance of 0.
        Shadows.shadowOf(gold).receiveResult(exchange, Shadows.shadowOf(cashing).getResultCode(), null);
        Device.await(() -> log.getAdapter().getCount() == 3);
        assertEquals(R.drawable.tixian, ((GoldLog_info) log.getAdapter().getItem(0)).getGold_code()); // the kind: a withdrawal
        assertEquals("0", ((TextView) gold.findViewById(R.id.my_gold_num)).getText().toString());

        GoldRechargeActivity recharge = Robolectric.buildActivity(GoldRechargeActivity.class).setup().get(); // nothing starts it
        // Back on the recharge screen raises the payment dialog instead of leaving.
        recharge.findViewById(R.id.head_back).performClick();
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing()); // the payment dialog
        recharge.findViewById(R.id.goldrecharge_enter).performClick();
        assertEquals(".activity.RechargeSuccessActivity", Device.describe(Device.nextStarted()));
    }
}
