/*
 * Robolectric tests for the comment list, topic, plot and web screens. Two helpers support them:
 * open starts any activity with given extras, and count reads a list's size, or -1 before an
 * adapter exists. Pull-to-refresh is driven by calling onHeaderRefresh and onFooterRefresh
 * directly. Device.relayout lays a list out again while a reload is pending, and the list must
 * still end with the right number of rows.
 */
package com.branelio.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.branelio.study.AppTest;
import com.branelio.study.Device;
import com.branelio.study.R;
import com.branelio.study.bean.ZhiXunPingLunInfo;
import com.branelio.study.widget.PullToRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/** All comments with paging, a topic, a plot's articles, the web screens and the explore tab. */
public class ReadingTest extends AppTest {

    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        // setClass changes the passed intent itself, so its extras go along to the activity being
        // built.
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static int count(ListView list) {
        // Returning -1 keeps await conditions false until the adapter is set, without a null check
        // at every call.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void allCommentsArePostedAndPaged() {
        Device.login("demo", "123456");
        CommentActivity comments = open(CommentActivity.class, new Intent().putExtra("inf_id", 8));
        ListView list = (ListView) comments.findViewById(R.id.comment_list1);
        // Posts eleven comments and waits each time until the newest is at the top. The first page
        // then holds 10, and the footer refresh adds the 11th.
        for (int i = 1; i <= 11; i++) {
            ((EditText) comments.findViewById(R.id.comment_edit1)).setText("第" + i + "条");
            comments.findViewById(R.id.comment_enter).performClick();
            String newest = "第" + i + "条";
            Device.await(() -> count(list) > 0 && newest.equals(((ZhiXunPingLunInfo) list.getAdapter().getItem(0)).getInf_rev_content()));
        }
        assertEquals(10, count(list));
        comments.onFooterRefresh((PullToRefreshView) comments.findViewById(R.id.comment_pullToRefresh)); // as a pull up does
        Device.await(() -> count(list) == 11);
        // Position 10 is the oldest comment, the one the second page brought in.
        View row = list.getAdapter().getView(10, null, list);
        row.findViewById(R.id.comment1_zan_hand).performClick();
        Device.await(() -> "1".equals(((TextView) row.findViewById(R.id.comment1_zan_num)).getText().toString()));
        View back = list.getAdapter().getView(10, null, list); // scrolled away and back
        assertTrue(((ToggleButton) back.findViewById(R.id.comment1_zan_hand)).isChecked());
        assertEquals("1", ((TextView) back.findViewById(R.id.comment1_zan_num)).getText().toString());

        // A pull down reloads from the first page, so 11 rows drop back to 10, even with a
        // relayout 600 ms later while the answer is still pending.
        comments.onHeaderRefresh(null); // a pull down
        list.postDelayed(() -> Device.relayout(list), 600); // the list laid out again before the answer
        Device.await(() -> count(list) == 10);
        comments.findViewById(R.id.comment_back).performClick();
        // The back button leaves result code 9.
        assertEquals(9, Shadows.shadowOf(comments).getResultCode());
    }

    @Test
    public void aTopicListsItsArticlesAndIsCollectedAndShared() {
        Device.login("demo", "123456");
        // Topic 99 has no data; tapping share on it must then do nothing rather than fail.
        ReMenActivity missing = open(ReMenActivity.class, new Intent().putExtra("the_id", 99));
        Device.settle();
        missing.findViewById(R.id.re_men_share).performClick(); // nothing loaded, nothing to share
        ReMenActivity topic = open(ReMenActivity.class, new Intent().putExtra("the_id", 3));
        ListView list = (ListView) topic.findViewById(R.id.re_men_list);
        Device.await(() -> count(list) == 3);
        assertEquals("理科实验专题", ((TextView) topic.findViewById(R.id.re_men_title)).getText().toString());
        // Position 1 opens article 5, the topic's second entry.
        list.performItemClick(null, 1, 1);
        assertEquals(".activity.NewsActivity {inf_id=5}", Device.describe(Device.nextStarted()));

        ((ToggleButton) topic.findViewById(R.id.re_men_collection)).performClick();
        Device.await(() -> "收藏成功".equals(Device.toast()));
        // A new screen on the same topic must load its collected state and show the toggle
        // checked.
        ReMenActivity again = open(ReMenActivity.class, new Intent().putExtra("the_id", 3)); // it shows as collected
        ToggleButton collect = (ToggleButton) again.findViewById(R.id.re_men_collection);
        Device.await(collect::isChecked);
        collect.performClick();
        Device.await(() -> "取消收藏成功".equals(Device.toast()));

        // The share card needs the banner saved as topic3_banner.png under the external cache dir,
        // so the file is awaited before sharing.
        File image = new File(topic.getExternalCacheDir(), "topic3_banner.png"); // the banner, downloaded to share it
        Device.await(image::exists);
        topic.findViewById(R.id.re_men_share).performClick();
        View card = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Device.tapWord(card, "QQ");
        Device.await(() -> "分享成功".equals(Device.toast()));

        // Counting onChanged calls shows the header refresh really reloaded the list, since the
        // count is 3 both before and after.
        AtomicInteger reloads = new AtomicInteger();
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloads.incrementAndGet();
            }
        });
        topic.onHeaderRefresh(null); // as a pull down does
        Device.await(() -> reloads.get() > 0);
        Device.await(() -> count(list) == 3);
        // Resuming and then laying the list out again mid-reload must still end with three rows.
        topic.onResume(); // back to the topic, the list laid out again before the answer
        Device.relayout(list);
        Device.await(() -> count(list) == 3);
    }

    @Test
    public void plotsAndWebScreensShowTheirPages() {
        // plot_id goes in as a String extra, unlike the int the_id of the topic screen.
        CeHuaInfoActivity plot = open(CeHuaInfoActivity.class, new Intent().putExtra("plot_id", "3").putExtra("plot_title", "名师讲堂"));
        ListView list = (ListView) plot.findViewById(R.id.cehua_info_list);
        Device.await(() -> count(list) == 3);
        // The row's own button opens article 4; no item click is needed.
        Device.row(list, 1).findViewById(R.id.item_cehua_button).performClick();
        assertEquals(".activity.NewsActivity {inf_id=4}", Device.describe(Device.nextStarted()));

        String url = Device.backend() + "/page/toolbox.html";
        CeHuaWebActivity web = open(CeHuaWebActivity.class, new Intent().putExtra("plot_title", "学习工具箱").putExtra("plot_url", url));
        // Both web screens load plot_url as given. CeHuaWebActivity also shows plot_title and
        // closes itself from its finish button.
        assertEquals(url, Shadows.shadowOf((WebView) web.findViewById(R.id.cehua_webview)).getLastLoadedUrl());
        assertEquals("学习工具箱", ((TextView) web.findViewById(R.id.cehua_web_title)).getText().toString());
        web.findViewById(R.id.cehua_web_finish).performClick();
        assertEquals(true, web.isFinishing());
        AdvertisingActivity ad = open(AdvertisingActivity.class, new Intent().putExtra("plot_url", url));
        assertEquals(url, Shadows.shadowOf((WebView) ad.findViewById(R.id.ad_webview)).getLastLoadedUrl());
    }
}
