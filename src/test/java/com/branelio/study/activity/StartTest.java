package com.branelio.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.branelio.study.Device;
import com.branelio.study.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The start chain: splash, the guide on a first run, then the container with its three tabs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void splashThenGuideOnTheFirstRunThenTheContainer() {
        ShanPingActivity splash = Robolectric.buildActivity(ShanPingActivity.class).setup().get();
        Device.frames(splash, 2500);
        Intent guideIntent = Device.nextStarted();
        assertEquals(YinDaoCheckActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertNotNull(guideIntent.getBundleExtra("data"));

        YinDaoCheckActivity guide = Device.launch(guideIntent);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        guide.findViewById(R.id.yindaoye_end).performClick();
        Intent containerIntent = Device.nextStarted();
        assertEquals(ContainerActivity.class.getName(), containerIntent.getComponent().getClassName());
        assertNotNull(containerIntent.getBundleExtra("data"));
        assertTrue(guide.isFinishing());

        YinDaoCheckActivity again = Robolectric.buildActivity(YinDaoCheckActivity.class).setup().get();
        assertEquals(ContainerActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());

        ContainerActivity container = Device.launch(containerIntent);
        container.findViewById(R.id.exploreTab).performClick();
        Device.await(() -> container.getSupportFragmentManager().findFragmentByTag("ExploreFragment").isVisible());
        container.findViewById(R.id.myInfoTab).performClick();
        Device.await(() -> container.getSupportFragmentManager().findFragmentByTag("UserInfoFragment").isVisible());
        assertEquals("我的", ((android.widget.TextView) container.findViewById(R.id.mainTitle)).getText().toString());
    }
}
