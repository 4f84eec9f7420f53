/*
 * Drives the app under Robolectric from ShanPingActivity to the home screen and prints what the
 * home page shows. It draws the first screen for 2.5 seconds of frames. It then takes each
 * activity the app asks to start and launches it, stepping through any guide pager, until a
 * ContainerActivity appears. On the home page it waits for the banner title, prints the title,
 * banner, text ad and feed rows, and writes a PNG of the window.
 */
package com.branelio.study;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branelio.study.activity.ContainerActivity;
import com.branelio.study.activity.ShanPingActivity;
import com.branelio.study.bean.ZhiXunListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: plays the device's part and no more. It starts the backend stand-in, launches the
 * launcher activity, lets the splash fade run, launches each activity the app's intents ask for and
 * prints what the home screen shows, saving it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Backend.url());
        Activity screen = Robolectric.buildActivity(ShanPingActivity.class).setup().get();
        // Fifty frames, one per 50 ms, let whatever the first screen schedules or animates over
        // 2.5 seconds run as it would on a device.
        Device.frames(screen, 2500);
        // Each screen may start another; every requested intent is built here as the system would,
        // until the home container appears.
        while (!(screen instanceof ContainerActivity)) {
            Intent next = Device.nextStarted();
            System.out.println("started: " + next.getComponent().getShortClassName());
            screen = Device.launch(next);
            ViewPager guide = (ViewPager) screen.findViewById(R.id.guidePages);
            if (guide != null) {
                // Jumping to the guide's last page before clicking its end button mirrors a user
                // who has paged through it.
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                screen.findViewById(R.id.yindaoye_end).performClick();
            }
        }
        ContainerActivity home = (ContainerActivity) screen;
        View page = home.getSupportFragmentManager().findFragmentByTag("MainPageFragment").getView();
        TextView bannerTitle = (TextView) page.findViewById(R.id.main_banner_title);
        // The banner title fills in only after the home data has arrived, so waiting on it keeps
        // the prints after that point.
        Device.await(() -> bannerTitle.getText().length() > 0);
        System.out.println("title: " + ((TextView) home.findViewById(R.id.mainTitle)).getText());
        System.out.println("banner: " + bannerTitle.getText());
        System.out.println("text ad: " + ((TextView) page.findViewById(R.id.title)).getText());
        ListView feed = (ListView) page.findViewById(R.id.main_zi);
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            ZhiXunListItem row = (ZhiXunListItem) feed.getAdapter().getItem(i);
            // The label printed for each feed row depends only on its is_ad value.
            System.out.println(row.getIs_ad() == 1 ? "news: " + row.getInf_title() : "ad: " + row.getInf_title());
        }
        View decor = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/home.png");
    }
}
