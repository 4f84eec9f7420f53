/*
 * Exercises the home tab of the container activity. Before each test the container is built with
 * an empty data bundle, and the test waits until the feed holds 11 rows and the plot grid has
 * three children, so every test starts from a loaded home. Helpers click banner pages by id, click
 * grid items and turn the next started intent into a string for comparison. Tests that change what
 * the server returns edit the shared seed JSON, either through withSeed or by hand, and put the
 * old entries back in a finally block.
 */
package com.branelio.study.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.branelio.study.AppTest;
import com.branelio.study.Backend;
import com.branelio.study.Device;
import com.branelio.study.R;
import com.branelio.study.activity.CeHuaWebActivity;
import com.branelio.study.activity.ContainerActivity;
import com.branelio.study.activity.ShanPingActivity;
import com.branelio.study.activity.WangQiActivity;
import com.branelio.study.bean.Banner;
import com.branelio.study.bean.ReMenZhuanTi_mini;
import com.branelio.study.bean.ZhiXunListItem;
import com.branelio.study.widget.BannerView;
import com.branelio.study.widget.PullToRefreshView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/** The home tab: banners, plots, topics, past topics and the news feed with its paging. */
public class HomeTest extends AppTest {
    /**
     * Kept so tests can recreate or pause the activity; openHome sets the container, home and feed
     * fields from it.
     */
    private ActivityController<ContainerActivity> controller;
    private ContainerActivity container;
    private View home;
    private ListView feed;

    @Before
    public void openHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("data", new Bundle());
        controller = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        container = controller.get();
        home = container.getSupportFragmentManager().findFragmentByTag("MainPageFragment").getView();
        feed = (ListView) home.findViewById(R.id.main_zi);
        // The wait needs both the feed count and the plot grid's child count, so the data and the
        // laid-out rows are both ready. The 11 rows are ten news rows plus the image ad.
        Device.await(() -> feed.getAdapter().getCount() == 11 && ((GridView) home.findViewById(R.id.main_te)).getChildCount() == 3);
    }

    /**
     * Gives the next started intent as text in the form the assertions compare, such as
     * ".activity.NewsActivity {inf_id=6}".
     */
    private static String started() {
        return Device.describe(Device.nextStarted());
    }

    private void tapBanner(String id) {
        // The ViewPager is the banner view's first child. Pages are matched by the Banner tag on
        // each pager child, and each page in turn is made current so that its child view can be
        // found.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.main_banner)).getChildAt(0);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // The page is changed without smooth scrolling. If no page has the id, nothing is
            // clicked and the next started() assertion fails.
            pager.setCurrentItem(page, false);
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (id.equals(((Banner) pager.getChildAt(i).getTag()).getId())) {
                    pager.getChildAt(i).performClick();
                    return;
                }
            }
        }
    }

    private static void tap(GridView grid, int position) {
        // Uses the child at the same index as the position, so the item must already be laid out
        // as a child; the position doubles as the id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void bannersPlotsAndTopicsOpenTheirScreens() {
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.main_banner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount()); // the top ad and three top articles, no placeholder
        tapBanner("101");
        // Banner 101 is the ad and opens the advertising screen with a backend page. Banner 6 is
        // an article and opens the news screen.
        assertEquals(".activity.AdvertisingActivity {plot_url=" + Device.backend() + "/page/camp.html}", started());
        tapBanner("6");
        assertEquals(".activity.NewsActivity {inf_id=6}", started());

        GridView plots = (GridView) home.findViewById(R.id.main_te);
        tap(plots, 0);
        assertEquals(".activity.CeHuaInfoActivity {plot_id=1, plot_title=每日一练}", started());
        tap(plots, 1);
        assertEquals(".activity.CeHuaWebActivity {plot_title=学习工具箱, plot_url=" + Device.backend() + "/page/toolbox.html}", started());
        // The plot clicks are also counted in the cehua_plot_num preferences, checked here under
        // the key for plot 1.
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("cehua_plot_num", Context.MODE_PRIVATE).getInt("cehua_plot_num1", 0));

        GridView topics = (GridView) home.findViewById(R.id.main_re);
        // all are new: the pinned topics 1 and 4 come first
        assertEquals(1, ((ReMenZhuanTi_mini) topics.getAdapter().getItem(0)).getThe_id());
        assertEquals(4, ((ReMenZhuanTi_mini) topics.getAdapter().getItem(1)).getThe_id());
        // The update label shows before the tap and is gone after it, so opening a topic marks its
        // row as seen.
        assertEquals(View.VISIBLE, topics.getChildAt(0).findViewById(R.id.is_update_label).getVisibility());
        tap(topics, 0);
        assertEquals(".activity.ReMenActivity {the_id=1}", started());
        assertEquals(View.GONE, topics.getChildAt(0).findViewById(R.id.is_update_label).getVisibility());

        MainPageFragment page = (MainPageFragment) container.getSupportFragmentManager().findFragmentByTag("MainPageFragment");
        // The banner list is copied before the refresh, so the wait can tell that its first entry
        // was replaced and not just that four entries remain.
        List<Banner> before = new ArrayList<>(page.getmData());
        page.onHeaderRefresh((PullToRefreshView) home.findViewById(R.id.main_pull_refresh_view)); // as a pull down does
        Device.await(() -> page.getmData().size() == 4 && !page.getmData().contains(before.get(0)));
        for (int i = 0; i < pager.getChildCount(); i++) { // the pager shows the new pages, not the ones it held
            assertTrue(page.getmData().contains(pager.getChildAt(i).getTag()));
        }
    }

    @Test
    public void theFeedOpensArticlesAndAdsAndPages() {
        // Row 0 is the first article. Row 9 is the image ad placed before the tenth article, and
        // it opens its link directly, so started() gives only the URL.
        feed.getChildAt(0).performClick();
        assertEquals(".activity.NewsActivity {inf_id=1}", started());
        feed.getChildAt(9).performClick();
        assertEquals(Device.backend() + "/page/print.html", started());
        feed.performItemClick(null, 10, 10); // the row below the ad, as a keyboard picks it
        // The expected id is read from the adapter because row 10 holds whichever article follows
        // the ad.
        assertEquals(".activity.NewsActivity {inf_id=" + ((ZhiXunListItem) feed.getAdapter().getItem(10)).getInf_id() + "}", started());
        ConnectivityManager network = (ConnectivityManager) container.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be put back after the app is made to see no
        // connection.
        NetworkInfo online = network.getActiveNetworkInfo();
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        feed.getChildAt(9).performClick(); // with no network the ad is not opened: the no-network popup shows
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Shadows.shadowOf(network).setActiveNetworkInfo(online);

        PullToRefreshView pull = (PullToRefreshView) home.findViewById(R.id.main_pull_refresh_view);
        MainPageFragment page = (MainPageFragment) container.getSupportFragmentManager().findFragmentByTag("MainPageFragment");
        page.onFooterRefresh(pull); // as a pull up at the bottom does
        // One more page adds two rows, taking the feed from 11 to 13; a second pull finds no more
        // and shows a toast.
        Device.await(() -> feed.getAdapter().getCount() == 13);
        page.onFooterRefresh(pull);
        Device.await(() -> "没有更多数据".equals(Device.toast()));
        container.findViewById(R.id.mainPageTab).performClick(); // the home tab again: back to page one
        Device.await(() -> feed.getAdapter().getCount() == 11);

        ((ZhiXunListItem) feed.getAdapter().getItem(2)).setInf_img(new String[0]); // an article without a picture
        // The row for position 1 gets a drawable as if its picture had loaded and is then passed
        // back as the recycled view for position 2. The adapter must clear that picture for the
        // article without one, or the reused row would show the wrong image.
        View row = feed.getAdapter().getView(1, null, feed);
        ImageView picture = (ImageView) row.findViewById(R.id.item_main_zi_ima);
        picture.setImageDrawable(new ColorDrawable(Color.GRAY)); // the first article's picture, loaded
        feed.getAdapter().getView(2, row, feed); // the row recycled for the article without one
        assertNull(picture.getDrawable());
    }

    @Test
    public void pastTopicsArePickedByMonth() {
        home.findViewById(R.id.main_re_wang_qi).performClick();
        WangQiActivity past = Device.launch(Device.nextStarted());
        // topic 2 of the seed was published 40 days ago
        Calendar then = Calendar.getInstance();
        // The month to pick is computed from today, so the test does not go stale as time passes.
        then.add(Calendar.DAY_OF_MONTH, -40);
        past.findViewById(R.id.wang_qi_popup).performClick();
        ExpandableListView months = (ExpandableListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wang_qi_expandlist);
        // The month popup has one group per year, counting from 2016. The first group's months
        // start at the third month and later groups start at the first. For example, month 7 of
        // the second year gives group 1 and child 7 - 1 = 6, while month 5 of the first year gives
        // child 5 - 3 = 2.
        int group = then.get(Calendar.YEAR) - 2016;
        months.expandGroup(group);
        int child = then.get(Calendar.MONTH) + 1 - (group == 0 ? 3 : 1);
        // Item clicks on an ExpandableListView take a flat position, so the packed group and child
        // position is converted after the group is expanded.
        int flat = months.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        months.performItemClick(null, flat, 0);
        ListView list = (ListView) past.findViewById(R.id.wang_qi_list);
        Device.await(() -> list.getAdapter().getCount() == 1);
        // The header shows the year and the zero-padded month, so month 7 reads 07.
        assertEquals(then.get(Calendar.YEAR) + "年" + String.format("%02d", then.get(Calendar.MONTH) + 1) + "月",
                ((TextView) past.findViewById(R.id.wang_qi_time)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals(".activity.ReMenActivity {the_id=2}", started());

        past.findViewById(R.id.wang_qi_popup).performClick(); // March 2016, a month with no topics
        months = (ExpandableListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wang_qi_expandlist);
        months.expandGroup(0);
        months.performItemClick(null, months.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        // Picking a month with no topics must empty the list rather than keep the earlier month's
        // entry.
        Device.await(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void theExploreTabListsToolsAndOpensThem() {
        container.findViewById(R.id.exploreTab).performClick();
        ExploreFragment explore = (ExploreFragment) container.getSupportFragmentManager().findFragmentByTag("ExploreFragment");
        ListView tools = (ListView) explore.getView().findViewById(R.id.explore_list);
        // The three tools load after the tab switch, so the test waits for them.
        Device.await(() -> tools.getAdapter().getCount() == 3);
        View row = tools.getAdapter().getView(0, null, tools); // 128人参与
        // Row 0 shows a participant count. Reusing that row for tool 2, which has no link, must
        // blank the count rather than leave the old text.
        tools.getAdapter().getView(2, row, tools); // the row recycled for the tool with no link
        assertEquals("", ((TextView) row.findViewById(R.id.item_explore_join)).getText().toString());
        // Counts the adapter's change notices, so the test can tell when the tool list reloads.
        AtomicInteger reloads = new AtomicInteger();
        tools.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloads.incrementAndGet();
            }
        });
        // Tool 2 has no link, so clicking it shows a toast and starts nothing.
        tools.performItemClick(null, 2, 2);
        assertEquals("暂未开放", Device.toast());
        tools.performItemClick(null, 0, 0);
        Intent tool = Device.nextStarted();
        assertEquals(".activity.CeHuaWebActivity {plot_title=单词卡片, plot_url=" + Device.backend() + "/page/words.html}", Device.describe(tool));
        CeHuaWebActivity web = Device.launch(tool);
        web.findViewById(R.id.cehua_web_finish).performClick();
        // The web screen's result code is passed in by hand with request code 1. The tab reloads
        // once for that result and a second time when its tab is clicked again.
        explore.onActivityResult(1, Shadows.shadowOf(web).getResultCode(), null); // the result handed back to the tab
        Device.await(() -> reloads.get() == 1);
        container.findViewById(R.id.exploreTab).performClick(); // the tab again
        Device.await(() -> reloads.get() == 2);
    }

    /** Runs a step with the stand-in's seed entry replaced (left out if null), then puts the seed's own back. */
    private static void withSeed(JsonObject parent, String key, JsonElement value, Runnable step) {
        // remove returns the old element, which is kept so it can be put back.
        JsonElement own = parent.remove(key);
        if (value != null) {
            parent.add(key, value);
        }
        try {
            step.run();
        } finally {
            // The add runs even if the step fails. If the key was missing, own is null and Gson
            // stores a JSON null under the key.
            parent.add(key, own);
        }
    }

    private static MainPageFragment homePage(ActivityController<ContainerActivity> controller) {
        // Reads the home fragment by tag from whatever activity the controller now holds, so it
        // also works after a recreate or on a controller built through the splash.
        return (MainPageFragment) controller.get().getSupportFragmentManager().findFragmentByTag("MainPageFragment");
    }

    @Test
    public void aDemoPlotShownWhenThePlotsFailOpensNothing() {
        withSeed((JsonObject) Backend.state("seed"), "plots", null, () -> {
            homePage(controller).onHeaderRefresh((PullToRefreshView) home.findViewById(R.id.main_pull_refresh_view));
            Device.settle();
            GridView demo = (GridView) home.findViewById(R.id.main_te);
            // Without the plots entry, the refresh fills the grid with five demo plots. Tapping
            // one must leave no started activity.
            assertEquals(5, demo.getAdapter().getCount());
            tap(demo, 0);
            assertNull(Shadows.shadowOf(container).getNextStartedActivity());
        });
    }

    @Test
    public void theHomeIsKeptWhenTheScreenIsMadeAgain() throws Exception {
        BannerView banner = (BannerView) home.findViewById(R.id.main_banner);
        controller.recreate(); // as a turn of the device does
        // The banner view is the one from before the recreate, and its private executor field is
        // read through reflection.
        Field worker = BannerView.class.getDeclaredField("executorService");
        worker.setAccessible(true);
        assertTrue(((ExecutorService) worker.get(banner)).isShutdown()); // the old banner let its timer thread go
        ContainerActivity again = controller.get();
        // After recreation exactly three fragments, one per tab, must exist, so restored fragments
        // are not added a second time.
        assertEquals(3, again.getSupportFragmentManager().getFragments().size());
        View restored = again.getSupportFragmentManager().findFragmentByTag("MainPageFragment").getView();
        Device.await(() -> ((ListView) restored.findViewById(R.id.main_zi)).getAdapter().getCount() == 11
                && ((GridView) restored.findViewById(R.id.main_te)).getAdapter().getCount() == 3);
    }

    /** Goes through the splash to the home, as the app starts, and lets the banner turn a page. */
    private static ActivityController<ContainerActivity> throughTheSplash() {
        ShanPingActivity splash = Robolectric.buildActivity(ShanPingActivity.class).setup().get();
        Device.frames(splash, 2500);
        Bundle data = Device.nextStarted().getBundleExtra("data"); // what the splash read
        // The container gets the splash's bundle rather than an empty one, so the home starts from
        // the data read at launch.
        ActivityController<ContainerActivity> opened = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("data", data)).setup();
        long until = System.currentTimeMillis() + 2500; // the banner turns a page every two seconds
        Device.await(() -> System.currentTimeMillis() > until);
        return opened;
    }

    @Test
    public void aServerWithNoTopAdShowsTheArticlesTitlesAndRefreshes() {
        // Without the top ad the banner holds only articles. Its title must match the entry on the
        // current page, and after a refresh the list has three entries.
        withSeed(((JsonObject) Backend.state("seed")).getAsJsonObject("ads"), "tops", null, () -> {
            MainPageFragment page = homePage(throughTheSplash());
            assertEquals(page.getmData().get(BannerView.getCurrentPage()).getTitle(), ((TextView) page.getView().findViewById(R.id.main_banner_title)).getText().toString());
            page.onHeaderRefresh((PullToRefreshView) page.getView().findViewById(R.id.main_pull_refresh_view));
            Device.settle();
            assertEquals(3, page.getmData().size()); // the three top articles
        });
    }

    @Test
    public void aServerWithNoArticlesShowsAnEmptyFeed() {
        withSeed((JsonObject) Backend.state("seed"), "articles", new JsonArray(), () -> { // the splash hands over no news and no ads
            MainPageFragment page = homePage(throughTheSplash());
            // The feed adapter must report zero rows.
            assertEquals(0, ((ListView) page.getView().findViewById(R.id.main_zi)).getAdapter().getCount());
        });
    }

    @Test
    public void aServerWithNoTopArticlesLeavesTheBannerItsPlaceholder() {
        // Both the top articles and the ad's title are changed by hand here, so each old value is
        // kept and put back in the finally block.
        JsonObject seed = (JsonObject) Backend.state("seed");
        JsonElement tops = seed.remove("tops");
        JsonObject ad = seed.getAsJsonObject("ads").getAsJsonObject("tops");
        JsonElement title = ad.get("ab_title");
        seed.add("tops", new JsonArray());
        ad.addProperty("ab_title", ""); // an ad of an image alone
        try {
            ActivityController<ContainerActivity> opened = throughTheSplash();
            MainPageFragment page = homePage(opened);
            // With no articles, the banner list starts with a single placeholder whose id is "-1"
            // and whose title is empty. After a refresh it holds only the ad, id 101.
            assertEquals("-1", page.getmData().get(0).getId());
            assertEquals("", ((TextView) page.getView().findViewById(R.id.main_banner_title)).getText().toString());

            page.onHeaderRefresh((PullToRefreshView) page.getView().findViewById(R.id.main_pull_refresh_view));
            Device.await(() -> page.getmData().size() == 1 && "101".equals(page.getmData().get(0).getId()));
            opened.pause().saveInstanceState(new Bundle()).stop(); // leaving the home
        } finally {
            seed.add("tops", tops);
            ad.add("ab_title", title);
        }
    }
}
