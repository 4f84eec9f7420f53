/*
 * Robolectric tests that push JSON payloads into the app through PushManager's broadcast. Each
 * test checks what the app stored in its message database, which notification it posted and which
 * screen that notification opens. The tests also cover the screens that list stored messages, and
 * the database upgrade that adds their tables. Before each test push is initialised and turned on,
 * and every payload goes through push(), which gives it the next message id and settles the device
 * before any assertion. opens() reads the single posted notification back through Robolectric's
 * shadow NotificationManager. Tests that need a member call Device.login first.
 */
package com.branelio.study.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.branelio.study.AppTest;
import com.branelio.study.Backend;
import com.branelio.study.Device;
import com.branelio.study.R;
import com.branelio.study.activity.ContainerActivity;
import com.branelio.study.activity.GoldcoinAssistantActivity;
import com.branelio.study.activity.MessageFeedbackActivity;
import com.branelio.study.activity.MyMessageActivity;
import com.branelio.study.activity.SettingActivity;
import com.branelio.study.activity.WithdrawNotifyActivity;
import com.branelio.study.activity.XiaoZhiTuiJianActivity;
import com.branelio.study.bean.GoldcoinAssistanItem;
import com.branelio.study.bean.XiaoZhiTuijianItem;
import com.branelio.study.common.MyApplication;
import com.branelio.study.sql.SQLHelper;
import com.branelio.study.utils.ImageUpUtils;
import com.branelio.study.widget.SwipeListView.PullToRefreshSwipeMenuListView;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.readystatesoftware.viewbadger.BadgeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Pushes as the Getui service delivers them, and the message centre with its four lists. */
public class PushTest extends AppTest {
    /**
     * Application context used for every push, database and system-service call in this class.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Counter behind the message ids; the first push in a test is "msg1", the second "msg2". JUnit
     * makes a new instance per test, so each test starts at zero.
     */
    private int messages;

    /**
     * initialize reuses the client id kept in the "getui_client" preferences, or creates one, and
     * broadcasts it with action 10002. turnOnPush is required because deliver returns false and
     * sends nothing while push is off.
     */
    @Before
    public void pushOn() {
        PushManager.getInstance().initialize(app);
        PushManager.getInstance().turnOnPush(app);
        // Settled so the client-id broadcast sent by initialize has run before a test reads the
        // id.
        Device.settle();
    }

    /**
     * Encodes the payload as UTF-8 so the Chinese text survives, then delivers it as a message of
     * task "task". deliver's boolean result is ignored; when push is off the message just never
     * arrives.
     */
    private void push(String json) {
        PushManager.getInstance().deliver(app, "task", "msg" + ++messages, json.getBytes(StandardCharsets.UTF_8));
        Device.settle();
    }

    /**
     * Every notification currently posted, as recorded by Robolectric's shadow of the
     * NotificationManager.
     */
    private List<Notification> notifications() {
        return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The screen the notification shown now opens (each new one takes the place of the last). */
    private String opens() {
        List<Notification> shown = notifications();
        // Requires exactly one notification. If a push added a notification instead of replacing
        // the last one, this fails.
        assertEquals(1, shown.size());
        // Unwraps the notification's PendingIntent to the Intent it would send. Returns the
        // target's class name relative to the package, such as ".activity.WithdrawNotifyActivity".
        return Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getShortClassName();
    }

    @Test
    public void theClientIdIsKeptAndSentWithTheNextLogin() {
        // PushManager keeps the client id in preferences. The app must hold the same value, and
        // the backend must record it against the account at login.
        String cid = PushManager.getInstance().getClientid(app);
        assertEquals(cid, MyApplication.getCid());
        Device.login("demo", "123456");
        assertEquals(cid, Backend.server().clientId("demo"));
    }

    @Test
    public void eachKindIsStoredAnnouncedAndNotifiedUnlessMessagesAreOff() {
        Device.login("demo", "123456");
        // ContainerActivity is started with an empty "data" Bundle extra.
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(app, ContainerActivity.class).putExtra("data", new Bundle())).setup().get();
        // tabs is the explore tab's parent, so its child at index 2 is the Mine tab checked below.
        ViewGroup tabs = (ViewGroup) container.findViewById(R.id.exploreTab).getParent();
        // Opens the Mine tab so its menu list, and the message row at position 0, are on screen.
        container.findViewById(R.id.myInfoTab).performClick();
        ListView menu = (ListView) container.findViewById(R.id.id_listview_categories);
        push("{\"type\":\"withdraw\",\"title\":\"提现通知\",\"body\":\"10元已到账\",\"withdraw_type\":1}");
        assertEquals(View.VISIBLE, Device.row(menu, 0).findViewById(R.id.message_label).getVisibility()); // 我的消息 wears one too
        // The withdraw push's body is stored as the newest withdraw record's money_num.
        assertEquals("10元已到账", MyApplication.getmDBUtil().getNewWithdraw().getMoney_num());
        assertEquals(".activity.WithdrawNotifyActivity", opens());
        // The withdraw screen opened after the push lists the one stored record.
        WithdrawNotifyActivity withdrawals = Robolectric.buildActivity(WithdrawNotifyActivity.class).setup().get();
        assertEquals(1, ((ListView) withdrawals.findViewById(R.id.list_view_withdraw_notify)).getAdapter().getCount());
        // Child 1 of the Mine tab container is the badge the push made visible.
        View dot = ((ViewGroup) tabs.getChildAt(2)).getChildAt(1); // the Mine tab wears its red dot
        assertTrue(dot instanceof BadgeView && dot.getVisibility() == View.VISIBLE);
        push("{\"type\":\"gold\",\"title\":\"金币助手\",\"body\":\"阅读奖励20金币\",\"gold_type\":3}");
        assertEquals(".activity.GoldcoinAssistantActivity", opens());
        push("{\"type\":\"information\",\"title\":\"小知推荐\",\"body\":\"今天读一读\",\"inf_id\":2,\"inf_title\":\"如何高效背单词\",\"inf_img\":\"\"}");
        assertEquals(".activity.NewsActivity", opens());
        push("{\"type\":\"feedback\",\"title\":\"意见反馈\",\"body\":\"谢谢你的建议\",\"img\":\"\",\"is_img\":2}");
        assertEquals(".activity.MessageFeedbackActivity", opens());
        // All four kinds were stored, each read back as the newest of its kind.
        assertEquals("阅读奖励20金币", MyApplication.getmDBUtil().getNewGold().getMoney_num());
        assertEquals(2, MyApplication.getmDBUtil().getNewXiaozi().getInf_id());
        assertEquals("谢谢你的建议", MyApplication.getmDBUtil().getNewFeedback().getMessageContent());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.stetting_systemSet_cb).performClick(); // messages off
        // With messages off, this gold push must leave no trace. The newest gold record keeps the
        // earlier body, and the only notification still opens the feedback screen.
        push("{\"type\":\"gold\",\"title\":\"金币助手\",\"body\":\"不该收到\",\"gold_type\":3}");
        assertEquals("阅读奖励20金币", MyApplication.getmDBUtil().getNewGold().getMoney_num());
        assertEquals(".activity.MessageFeedbackActivity", opens());
        settings.findViewById(R.id.stetting_systemSet_cb).performClick(); // on again for the member's next login
        // Settled so the setting change has finished before the test ends.
        Device.settle();
    }

    @Test
    public void aVersionOneDatabaseGetsTheMessageTables() {
        // The app's open connection is closed before the file is deleted, so the next open starts
        // from a new file.
        MyApplication.getmDBUtil().getmSQLiteDatabase().close();
        app.deleteDatabase(SQLHelper.DB_NAME);
        // Creates an empty database stamped VERSION_ONE, so opening it through SQLHelper runs its
        // upgrade path.
        SQLiteDatabase old = app.openOrCreateDatabase(SQLHelper.DB_NAME, Context.MODE_PRIVATE, null);
        old.setVersion(SQLHelper.VERSION_ONE);
        old.close();
        SQLiteDatabase upgraded = new SQLHelper(app).getWritableDatabase();
        for (String table : new String[] {"feedback_message", "goldcoin_asstistant", "recommend_news", "withdraw_notify"}) {
            // rawQuery throws when a table does not exist, so querying each table and closing the
            // cursor proves the upgrade created it.
            upgraded.rawQuery("select * from " + table, null).close();
        }
        upgraded.close();
    }

    @Test
    public void aPushReachesADeviceWithNobodyLoggedIn() {
        // No login here; information and feedback pushes must still be notified.
        push("{\"type\":\"information\",\"title\":\"小知推荐\",\"body\":\"今天读一读\",\"inf_id\":3,\"inf_title\":\"物理实验报告怎么写\",\"inf_img\":\"\"}");
        assertEquals(".activity.NewsActivity", opens());
        push("{\"type\":\"feedback\",\"title\":\"意见反馈\",\"body\":\"谢谢\",\"img\":\"\",\"is_img\":2}");
        assertEquals(".activity.MessageFeedbackActivity", opens());
    }

    @Test
    public void theMessageCentreListsEachKindOpensItAndDeletesBySwiping() {
        Device.login("demo", "123456");
        push("{\"type\":\"withdraw\",\"title\":\"提现通知\",\"body\":\"10元已到账\",\"withdraw_type\":1}");
        push("{\"type\":\"information\",\"title\":\"小知推荐\",\"body\":\"今天读一读\",\"inf_id\":2,\"inf_title\":\"如何高效背单词\",\"inf_img\":\"\"}");
        MyMessageActivity centre = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        PullToRefreshSwipeMenuListView list = (PullToRefreshSwipeMenuListView) centre.findViewById(R.id.my_message_list_view);
        // One row per kind that has messages: withdraw and recommended news give two rows.
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the recommended-news row, since withdraw was stored first and is expected
        // at position 0.
        Device.tapItem(list, 1);
        assertEquals(".activity.XiaoZhiTuiJianActivity", Device.describe(Device.nextStarted()));
        ViewGroup row = (ViewGroup) Device.row(list, 0);
        // Swiping the withdraw row reveals its menu as child 1. Clicking that deletes the row and
        // that kind's records from the database.
        Device.swipeLeft(list, row);
        row.getChildAt(1).performClick(); // delete
        assertEquals(1, list.getAdapter().getCount());
        assertNull(MyApplication.getmDBUtil().getNewWithdraw());

        XiaoZhiTuiJianActivity tuijian = Robolectric.buildActivity(XiaoZhiTuiJianActivity.class).setup().get();
        ListView recommended = (ListView) tuijian.findViewById(R.id.listview_xiaozi_tuijian);
        Device.tapItem(recommended, 0);
        // describe includes the extras, so this also checks that inf_id 2 is passed to the news
        // screen.
        assertEquals(".activity.NewsActivity {inf_id=2}", Device.describe(Device.nextStarted()));
        // Waits a second so the inf_id 3 message sorts after inf_id 2 and lands at index 1.
        nextSecond();
        push("{\"type\":\"information\",\"title\":\"小知推荐\",\"body\":\"再读一篇\",\"inf_id\":3,\"inf_title\":\"物理实验报告怎么写\",\"inf_img\":\"\"}");
        // The open recommended list picks up the new push without being rebuilt.
        assertEquals(3, ((XiaoZhiTuijianItem) recommended.getAdapter().getItem(1)).getInf_id()); // added while open
    }

    @Test
    public void theGoldAssistantAddsAMessageArrivingWhileItIsOpen() {
        Device.login("demo", "123456");
        push("{\"type\":\"gold\",\"title\":\"金币助手\",\"body\":\"分享奖励10金币\",\"gold_type\":1}");
        GoldcoinAssistantActivity gold = Robolectric.buildActivity(GoldcoinAssistantActivity.class).setup().get();
        ListView list = (ListView) gold.findViewById(R.id.list_view_goldcoin_assistant);
        assertEquals(1, list.getAdapter().getCount());
        // Without this wait both gold messages could share a second, and the new one's place at
        // index 1 would not be fixed.
        nextSecond();
        push("{\"type\":\"gold\",\"title\":\"金币助手\",\"body\":\"阅读奖励20金币\",\"gold_type\":3}");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("阅读奖励20金币", ((GoldcoinAssistanItem) list.getAdapter().getItem(1)).getMoney_num());
    }

    /** Waits for the clock's next second, so that a message stored now is the newest by date. */
    private static void nextSecond() {
        // Integer division drops the milliseconds. At 12 345 ms the second is 12, and the wait
        // ends once the clock reaches 13 000 ms.
        long second = System.currentTimeMillis() / 1000;
        Device.await(() -> System.currentTimeMillis() / 1000 > second);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackIsSentWithTextAndPhotosAndRepliesArriveByPush() {
        Device.login("demo", "123456");
        MessageFeedbackActivity chat = Robolectric.buildActivity(MessageFeedbackActivity.class).setup().get();
        ListView list = (ListView) chat.findViewById(R.id.listview_feedback);
        // Rows already present are counted first, so the later checks are relative to them.
        int before = list.getAdapter().getCount();
        ((EditText) chat.findViewById(R.id.edit_text)).setText("题目讲解能再多一些吗");
        // Taps the send button, found by its label.
        Device.tapWord(chat.getWindow().getDecorView(), "发送");
        Device.settle();
        assertEquals(before + 1, list.getAdapter().getCount());

        chat.findViewById(R.id.take_photo).performClick();
        // take_photo opens a popup window; picpop_photo_ll in it starts picking a picture for a
        // result.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.picpop_photo_ll).performClick();
        Intent gallery = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        // Answers the gallery request with a picture Uri; the activity then starts a crop request.
        Shadows.shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/2")));
        Intent crop = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        Bitmap cropped = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The crop answers with the bitmap in its "data" extra; this adds a photo row to the list.
        Shadows.shadowOf(chat).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertEquals(before + 2, list.getAdapter().getCount());
        // Settled so the upload reaches the backend before its state is read.
        Device.settle();
        List<JsonObject> received = (List<JsonObject>) Backend.state("feedback");
        // The last feedback the backend received is the photo.
        JsonObject photo = received.get(received.size() - 1);
        assertEquals("1", photo.get("is_img").getAsString()); // the photo reached the server too
        // The server must get the cropped bitmap encoded by ImageUpUtils.bitmapToBase64.
        assertEquals(ImageUpUtils.bitmapToBase64(cropped), photo.get("fee_img").getAsString());

        push("{\"type\":\"feedback\",\"title\":\"意见反馈\",\"body\":\"下周会加上\",\"img\":\"\",\"is_img\":2}");
        // A reply arriving by push is added to the open chat as a third new row.
        assertEquals(before + 3, list.getAdapter().getCount());
    }
}
