/*
 * Walks the launch chain end to end. The splash runs for 2500 ms, and the next intent it starts
 * must name the guide and carry a "data" bundle with the lists read at start-up. The guide is
 * launched from that intent and paged to its end, and its end button must start the container and
 * finish the guide. A second guide built afterwards forwards straight to the container. The
 * container is then launched from the guide's intent, and the home, explore and user tabs are
 * checked in turn.
 */
package com.branelio.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.branelio.study.AppTest;
import com.branelio.study.Device;
import com.branelio.study.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start chain: splash, the guide on a first run, then the container with its three tabs. */
public class StartTest extends AppTest {

    @Test
    public void splashThenGuideOnTheFirstRunThenTheContainer() {
        ShanPingActivity splash = Robolectric.buildActivity(ShanPingActivity.class).setup().get();
        // The splash is run for 2500 ms before its next started intent is read.
        Device.frames(splash, 2500);
        Intent guideIntent = Device.nextStarted();
        assertEquals(YinDaoCheckActivity.class.getName(), guideIntent.getComponent().getClassName());
        Bundle data = guideIntent.getBundleExtra("data");
        // These sizes return on the home: the ten news items plus one ad make the 11 feed rows,
        // and there are four topics and three plots.
        assertEquals(3, data.getParcelableArrayList("tops").size());
        assertEquals(10, data.getParcelableArrayList("zhiXuns").size());
        assertEquals(4, data.getParcelableArrayList("zhuanTis").size());
        assertEquals(3, data.getParcelableArrayList("ceHuas").size());
        assertEquals(2, data.getInt("page_max"));

        YinDaoCheckActivity guide = Device.launch(guideIntent);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
        assertEquals(3, pages.getAdapter().getCount());
        // The end button is clicked only after moving to the last of the three pages, index 2.
        pages.setCurrentItem(2);
        guide.findViewById(R.id.yindaoye_end).performClick();
        Intent containerIntent = Device.nextStarted();
        assertEquals(ContainerActivity.class.getName(), containerIntent.getComponent().getClassName());
        assertNotNull(containerIntent.getBundleExtra("data"));
        assertTrue(guide.isFinishing());

        // A guide built after the first run starts the container at once and finishes itself, so
        // the guide pages are skipped on a later start.
        YinDaoCheckActivity again = Robolectric.buildActivity(YinDaoCheckActivity.class).setup().get();
        assertEquals(ContainerActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());

        ContainerActivity container = Device.launch(containerIntent);
        // Fragments are found by tag, and the home fragment's view must already exist right after
        // launch for the list and grid checks.
        View home = container.getSupportFragmentManager().findFragmentByTag("MainPageFragment").getView();
        // ten news rows and the image ad before row ten; the text ad in its strip; four topics; three plots
        assertEquals(11, ((ListView) home.findViewById(R.id.main_zi)).getAdapter().getCount());
        assertEquals("新学期书单", ((TextView) home.findViewById(R.id.title)).getText().toString());
        assertEquals(4, ((GridView) home.findViewById(R.id.main_re)).getAdapter().getCount());
        assertEquals(3, ((GridView) home.findViewById(R.id.main_te)).getAdapter().getCount());
        TextView bannerTitle = (TextView) home.findViewById(R.id.main_banner_title);
        // The banner title is filled after the lists, so the test waits for non-empty text. The
        // title may come from any of the four banner entries because the shown page is not fixed.
        Device.await(() -> bannerTitle.getText().length() > 0);
        assertTrue(Arrays.asList("暑期学习营报名", "高考数学复习的十个要点", "如何高效背单词", "学霸的一天")
                .contains(bannerTitle.getText().toString()));
        // Each tab click is followed by a wait for that tab's fragment to become visible, because
        // the switch is not checked at once.
        container.findViewById(R.id.exploreTab).performClick();
        Device.await(() -> container.getSupportFragmentManager().findFragmentByTag("ExploreFragment").isVisible());
        container.findViewById(R.id.myInfoTavText).performClick(); // the word under the icon
        Device.await(() -> container.getSupportFragmentManager().findFragmentByTag("UserInfoFragment").isVisible());
        assertEquals("我的", ((TextView) container.findViewById(R.id.mainTitle)).getText().toString());
    }
}
