/*
 * Robolectric tests for the article screen, plus the open helper that MineTest also uses to visit
 * articles. The member tests log in as the demo account and follow gold through
 * MyApplication.user: reading the day's first article adds 20, a QQ share adds 10, and a tip
 * subtracts its amount. Tips larger than the balance or than an int are refused without a change.
 * A guest who tries to comment is sent to the login screen.
 */
package com.branelio.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.branelio.study.AppTest;
import com.branelio.study.Device;
import com.branelio.study.R;
import com.branelio.study.common.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Reading an article: its body, comments, likes, collection, shares, tips, its ad and the reading gold. */
public class NewsTest extends AppTest {

    /**
     * Opens an article by inf_id, passed as a String extra, and returns once the title has text,
     * so callers act on loaded content.
     */
    static NewsActivity open(String infId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("inf_id", infId);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        TextView title = (TextView) news.findViewById(R.id.news_title);
        Device.await(() -> title.getText().length() > 0);
        return news;
    }

    /**
     * Parses the balance string the user bean holds; a non-numeric value would throw
     * NumberFormatException.
     */
    private static int gold() {
        return Integer.parseInt(MyApplication.user.getMem_gold());
    }

    @Test
    public void aMemberReadsCommentsLikesAndCollects() {
        Device.login("demo", "123456");
        int start = gold();
        NewsActivity news = open("3");
        assertEquals("物理实验报告怎么写", ((TextView) news.findViewById(R.id.news_title)).getText().toString());
        WebView body = (WebView) news.findViewById(R.id.news_web);
        Device.await(() -> Shadows.shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<h3>物理实验报告怎么写</h3>"));
        Device.await(() -> gold() == start + 20); // the day's first article
        news.finish();
        // Opening a second article must not pay again. Waiting for its toast lets that load finish
        // before the balance is compared.
        open("4");
        Device.await(() -> Device.toast() != null);
        assertEquals(start + 20, gold()); // only once

        news = open("3");
        ((EditText) news.findViewById(R.id.news_edit)).setText("讲得很清楚");
        news.findViewById(R.id.news_edit_enter).performClick();
        ListView comments = (ListView) news.findViewById(R.id.news_pinglun_list);
        Device.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);
        // A fresh screen on the same article shows the comment as loaded back from the server, not
        // the row added locally after posting.
        ListView reloaded = (ListView) open("3").findViewById(R.id.news_pinglun_list); // the posted comment as the server keeps it
        Device.await(() -> reloaded.getAdapter() != null && reloaded.getAdapter().getCount() == 1);
        View row = reloaded.getAdapter().getView(0, null, reloaded);
        // Liking sets the count to 1. A new getView for the same position must keep both the
        // checked state and the count, so the row is rebuilt from state the adapter keeps.
        row.findViewById(R.id.news_pinglun_hand).performClick();
        Device.await(() -> "1".equals(((TextView) row.findViewById(R.id.news_pinglun_zan_tv)).getText().toString()));
        View back = reloaded.getAdapter().getView(0, null, reloaded); // scrolled away and back
        assertTrue(((ToggleButton) back.findViewById(R.id.news_pinglun_hand)).isChecked());
        assertEquals("1", ((TextView) back.findViewById(R.id.news_pinglun_zan_tv)).getText().toString());

        ToggleButton collect = (ToggleButton) news.findViewById(R.id.news_collection);
        // Collecting and uncollecting are told apart by their toasts.
        collect.performClick();
        Device.await(() -> "收藏成功".equals(Device.toast()));
        collect.performClick();
        Device.await(() -> "取消收藏成功".equals(Device.toast()));
    }

    @Test
    public void aMemberSharesAndTips() {
        Device.login("demo", "123456");
        int before = gold();
        NewsActivity news = open("5");
        Device.await(() -> gold() == before + 20); // the day's first article
        int start = gold();
        news.findViewById(R.id.news_share_QQ).performClick();
        // A QQ share adds 10 gold on top of the reading reward.
        Device.await(() -> "分享成功".equals(Device.toast()) && gold() == start + 10);
        news.findViewById(R.id.news_share_wxFriend).performClick();
        Device.await(() -> "请先安装微信客户端".equals(Device.toast()));

        news.findViewById(R.id.news_shang).performClick();
        View tip = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tip.findViewById(R.id.shang_radioButton2).performClick(); // 20
        tip.findViewById(R.id.shang_enter).performClick();
        // A tip of 20 leaves start+10-20, that is start-10, the value still expected after the two
        // refused tips.
        Device.await(() -> "打赏成功".equals(Device.toast()) && gold() == start + 10 - 20);
        news.findViewById(R.id.news_shang).performClick();
        ((EditText) tip.findViewById(R.id.shang_edit)).setText("10000000000"); // more than an int holds
        tip.findViewById(R.id.shang_enter).performClick();
        // Both an amount too large for an int and one larger than the balance give the same
        // not-enough-gold toast and leave the balance unchanged.
        assertEquals("金币不足", Device.toast());
        ((EditText) tip.findViewById(R.id.shang_edit)).setText("100000");
        tip.findViewById(R.id.shang_enter).performClick();
        assertEquals("金币不足", Device.toast());
        assertEquals(start - 10, gold());

        View ad = news.findViewById(R.id.ad_laout);
        // The ad block becomes visible after its data arrives; tapping it opens
        // AdvertisingActivity on the backend's qa page.
        Device.await(() -> ad.getVisibility() == View.VISIBLE);
        news.findViewById(R.id.advertise_in_newsdetail).performClick();
        assertEquals(".activity.AdvertisingActivity {plot_url=" + Device.backend() + "/page/qa.html}", Device.describe(Device.nextStarted()));
    }

    @Test
    public void aGuestIsAskedToLogInBeforeCommenting() {
        // Nobody is logged in, so posting shows a reminder popup. Its login word must start
        // LoginActivity, and taking the first word of the description ignores that intent's
        // extras.
        NewsActivity news = open("2");
        ((EditText) news.findViewById(R.id.news_edit)).setText("好");
        news.findViewById(R.id.news_edit_enter).performClick();
        View reminder = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Device.tapWord(reminder, "立即登录");
        assertEquals(".activity.LoginActivity", Device.describe(Device.nextStarted()).split(" ")[0]);
    }
}
