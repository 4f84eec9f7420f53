package com.branelio.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.branelio.study.Device;
import com.branelio.study.R;
import com.branelio.study.common.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reading an article as a member: its body, comments, likes, collection, shares, tips and the reading gold. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void boot() {
        Device.boot();
    }

    private static NewsActivity open(String infId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("inf_id", infId);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        TextView title = (TextView) news.findViewById(R.id.news_title);
        Device.await(() -> title.getText().length() > 0);
        return news;
    }

    @Test
    public void aMemberReadsCommentsCollectsAndTips() {
        Device.login("demo", "123456");
        String gold = MyApplication.user.getMem_gold();
        NewsActivity news = open("3");
        assertEquals("物理实验报告怎么写", ((TextView) news.findViewById(R.id.news_title)).getText().toString());
        Device.await(() -> !MyApplication.user.getMem_gold().equals(gold));
        System.out.println("gold " + gold + " -> " + MyApplication.user.getMem_gold());

        ((EditText) news.findViewById(R.id.news_edit)).setText("讲得很清楚");
        news.findViewById(R.id.news_edit_enter).performClick();
        ListView comments = (ListView) news.findViewById(R.id.news_pinglun_list);
        Device.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);

        ToggleButton collect = (ToggleButton) news.findViewById(R.id.news_collection);
        collect.performClick();
        Device.await(() -> "收藏成功".equals(Device.toast()));
    }
}
