/*
 * Exercises the account screens end to end against the backend the tests run against, acting as a
 * user would: typing into fields, clicking buttons, reading toasts and waiting through
 * Device.await for replies handled in the background. Each test boots fresh app state through
 * AppTest. Tests that need new accounts make up random phone numbers so accounts registered
 * earlier in the same run are unlikely to clash. SMS codes are read from the screen's private code
 * field. Helpers register through the login screen and open the Mine tab of a new
 * ContainerActivity.
 */
package com.branelio.study.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelio.study.AppTest;
import com.branelio.study.Device;
import com.branelio.study.R;
import com.branelio.study.common.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

/** Login, register, third-party sign-in, password reset, profile, settings and the Mine tab. */
public class AccountTest extends AppTest {
    /**
     * Shared by all tests; its values only need to differ between calls, not repeat between runs.
     */
    private static final Random random = new Random();

    /**
     * Eleven digits: the 139 prefix plus eight zero-padded random digits, so nextInt giving 4521
     * yields 13900004521.
     */
    private static String newPhone() {
        return "139" + String.format("%08d", random.nextInt(100000000));
    }

    /** The SMS code the backend sent, as the user reads it from the message. */
    private static String sms(Activity screen) {
        // The field is looked up by name on the screen's own class, so renaming it breaks every
        // test that waits for a code.
        try {
            Field code = screen.getClass().getDeclaredField("code");
            code.setAccessible(true);
            String[] value = new String[1];
            // Polls until the reply has set a code; null and the empty string both mean it has not
            // arrived.
            Device.await(() -> {
                try {
                    value[0] = (String) code.get(screen);
                    return value[0] != null && !value[0].isEmpty();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
            return value[0];
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Registers through the login screen's register mode; the app then logs in by phone. */
    static void register(String account, String password, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_zhuce).performClick();
        type(login, R.id.login_inputUserId_edt, account);
        type(login, R.id.login_inputPassword_edt, password);
        type(login, R.id.login_inputUserPhone_edt, phone);
        login.findViewById(R.id.login_sendMessge_rl).performClick();
        String code = sms(login);
        // A wrong code is tried first: 001 when the real code is 000 and 000 otherwise, so it
        // never matches. The screen must refuse it with its error toast before the real code is
        // entered.
        type(login, R.id.login_inputYanZheng_edt, "000".equals(code) ? "001" : "000");
        login.findViewById(R.id.login_passwordLogin_btn).performClick();
        assertEquals("验证码错误，请重新输入", Device.toast());
        type(login, R.id.login_inputYanZheng_edt, code);
        login.findViewById(R.id.login_passwordLogin_btn).performClick();
        // Waiting for the screen to finish covers both the registration and the login that follows
        // it.
        Device.await(login::isFinishing);
    }

    private static ContainerActivity mineTab() {
        // The container gets an empty data bundle as its intent extra and is then switched to the
        // Mine tab by clicking the tab view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("data", new Bundle());
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        container.findViewById(R.id.myInfoTab).performClick();
        return container;
    }

    @Test
    public void loginKeepsTheUserAndAWrongPasswordShowsTheBackendsMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_inputUserId_edt, "demo");
        type(login, R.id.login_inputPassword_edt, "12345");
        login.findViewById(R.id.login_passwordLogin_btn).performClick();
        // The length check answers at once, so this toast is compared without waiting; the
        // wrong-password message below comes back from the backend and must be awaited.
        assertEquals("密码长度不正确，请输入6至20位密码", Device.toast());
        type(login, R.id.login_inputPassword_edt, "654321");
        login.findViewById(R.id.login_passwordLogin_btn).performClick();
        Device.await(() -> "密码错误".equals(Device.toast()));
        // A failed login must leave the login screen open.
        assertFalse(login.isFinishing());
        type(login, R.id.login_inputPassword_edt, "123456");
        login.findViewById(R.id.login_passwordLogin_btn).performClick();
        Device.await(login::isFinishing);
        // The member's nickname has to reach both the user preferences and the Mine tab's name
        // label.
        assertEquals("小知同学", RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("mem_nickname", null));
        assertEquals("小知同学", ((TextView) mineTab().findViewById(R.id.leftMenu_userName_tv)).getText().toString());
    }

    @Test
    public void registeringCreatesTheAccountAndLogsInByPhone() {
        String phone = newPhone();
        register("u" + phone, "secret1", phone);
        // After registering, the logged-in member carries the phone, the account name as nickname
        // and a head image path from the backend.
        assertEquals(phone, MyApplication.user.getMem_phone());
        assertEquals("u" + phone, MyApplication.user.getMem_nickname());
        assertTrue(MyApplication.user.getMem_head().contains("/head/"));
    }

    @Test
    public void signingInWithQqMakesAMemberBoundToQq() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.qq_ima).performClick();
        Device.await(login::isFinishing);
        assertTrue(Arrays.toString(MyApplication.user.getMem_opens()).contains("qq"));
        String[] opens = MyApplication.user.getMem_opens();
        // Running onCreate again restarts the application, so the bound platforms must come back
        // unchanged after a restart.
        RuntimeEnvironment.getApplication().onCreate(); // the app starts again
        assertArrayEquals(opens, MyApplication.user.getMem_opens());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.weixin_ima).performClick();
        // The WeChat button must stop at once with its install toast, which is compared without
        // waiting.
        assertEquals("请先安装微信客户端", Device.toast());
    }

    @Test
    public void aForgottenPasswordIsReplaced() {
        String phone = newPhone();
        register("f" + phone, "oldpass", phone);
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.forget_inputUserPhone_edt, phone);
        // Resetting takes two presses of the same enter button: the first checks phone and code,
        // the second submits the new password.
        forget.findViewById(R.id.forget_sendMessge_rl).performClick();
        type(forget, R.id.forget_inputYanZheng_edt, sms(forget));
        forget.findViewById(R.id.forget_enter).performClick();
        type(forget, R.id.forget_inputNewPassword_edt, "newpass");
        forget.findViewById(R.id.forget_enter).performClick();
        Device.await(forget::isFinishing);
        Device.login(phone, "newpass");
        assertEquals(phone, MyApplication.user.getMem_phone());
        // The old password must now be refused by the backend.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.login_inputUserId_edt, phone);
        type(old, R.id.login_inputPassword_edt, "oldpass");
        old.findViewById(R.id.login_passwordLogin_btn).performClick();
        Device.await(() -> "密码错误".equals(Device.toast()));
    }

    @Test
    public void theProfileChangesAvatarNameSexAndPhones() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.weibo_ima).performClick(); // a Weibo member has no phone yet
        Device.await(login::isFinishing);
        PersonalActivity profile = Robolectric.buildActivity(PersonalActivity.class).setup().get();

        profile.findViewById(R.id.head_body).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.picpop_photo_ll).performClick();
        // The photo option starts a gallery pick for result; answering with a content URI makes
        // the screen start a crop, which is answered with a 150 by 150 bitmap in its data extra,
        // as the system would.
        Intent gallery = Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/1")));
        Intent crop = Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Shadows.shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The upload ends when the member's head path from the backend is set.
        Device.await(() -> MyApplication.user.getMem_head().contains("/head/"));

        profile.findViewById(R.id.nickname_body).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.item_setname_inputname_edt)).setText("新名字" + random.nextInt(1000));
        String nickname = ((EditText) name.findViewById(R.id.item_setname_inputname_edt)).getText().toString();
        name.findViewById(R.id.item_setname_commite_btn).performClick();
        Device.await(() -> nickname.equals(((TextView) profile.findViewById(R.id.data_name_name)).getText().toString()));

        profile.findViewById(R.id.sex_body).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 女
        // The sex is saved through the backend, so the member changes only after the reply; the
        // label is checked after that.
        Device.await(() -> "女".equals(MyApplication.user.getMem_sex()));
        assertEquals("女", ((TextView) profile.findViewById(R.id.data_sex_sex)).getText().toString());

        String phone = newPhone();
        profile.findViewById(R.id.phone_body).performClick();
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.setphone_inputUserPhone_edt)).setText(phone);
        bind.findViewById(R.id.setphone_enter).performClick();
        // Submitting without a code is refused on the device, and the dialog is then dismissed
        // with no phone bound.
        assertEquals("验证码不能为空", Device.toast());
        bind.dismiss();
        profile.findViewById(R.id.phone_body).performClick(); // still no phone bound
        // With no phone bound, no change screen may be started for result; the earlier dialog's
        // views are then reused to finish binding.
        assertNull(Shadows.shadowOf(profile).getNextStartedActivityForResult());
        ((EditText) bind.findViewById(R.id.setphone_inputUserPhone_edt)).setText(phone);
        bind.findViewById(R.id.setphone_sendMessge_rl).performClick();
        ((EditText) bind.findViewById(R.id.setphone_inputYanZheng_edt)).setText(sms(profile));
        bind.findViewById(R.id.setphone_enter).performClick();
        Device.await(() -> phone.equals(MyApplication.user.getMem_phone()));

        String next = newPhone();
        profile.findViewById(R.id.phone_body).performClick();
        // Once a phone is bound, the same row starts the change screen for result; the test builds
        // it from that intent and later hands its result back to the profile.
        Intent change = Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        XiuGaiPhoneActivity xiuGai = Robolectric.buildActivity(XiuGaiPhoneActivity.class, change).setup().get();
        // Changing needs two codes: one sent to the current phone, then one sent to the new
        // number.
        xiuGai.findViewById(R.id.bind_sendMessge_code_rl).performClick();
        type(xiuGai, R.id.bind_inputYanZheng_edt1, sms(xiuGai));
        xiuGai.findViewById(R.id.bind_enter).performClick();
        type(xiuGai, R.id.bind_inputUserPhone_edt, next);
        xiuGai.findViewById(R.id.bind_sendMessge_rl).performClick();
        type(xiuGai, R.id.bind_inputYanZheng_edt, sms(xiuGai));
        xiuGai.findViewById(R.id.bind_enter).performClick();
        Device.await(xiuGai::isFinishing);
        Shadows.shadowOf(profile).receiveResult(change, Shadows.shadowOf(xiuGai).getResultCode(), Shadows.shadowOf(xiuGai).getResultIntent());
        // The profile masks the new number as its first three digits, four stars and last four, so
        // 13912345678 shows as 139****5678.
        assertEquals(next.substring(0, 3) + "****" + next.substring(7), ((TextView) profile.findViewById(R.id.data_phone_phone)).getText().toString());

        profile.findViewById(R.id.qq_body).performClick();
        Device.await(() -> "绑定成功".equals(Device.toast()));
        assertEquals(android.view.View.VISIBLE, profile.findViewById(R.id.data_qq_detail).getVisibility());
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get(); // the profile opened again
        // Visible on a newly built screen means the QQ binding is read back, not only set on the
        // first screen's views.
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.data_qq_detail).getVisibility());
    }

    @Test
    public void settingsSwitchMessagesCleanTheCacheTakeFeedbackAndLogOut() throws Exception {
        Device.login("demo", "123456");
        // The client id read before logging out must be the same afterwards.
        String cid = MyApplication.getCid();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox messages = (CheckBox) settings.findViewById(R.id.stetting_systemSet_cb);
        // The message switch toggles the stored value between 2 and 1, checked once in preferences
        // and once on the member.
        messages.performClick();
        assertEquals("2", RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("mem_on_system", null));
        messages.performClick();
        assertEquals("1", MyApplication.user.getMem_on_system());

        // 2048 zero bytes in the cache directory are picked up when onResume reruns and are shown
        // as 2.0KB; clearing the cache resets the label to 0B.
        java.nio.file.Files.write(new java.io.File(settings.getCacheDir(), "page.tmp").toPath(), new byte[2048]);
        settings.onResume();
        assertEquals("2.0KB", ((TextView) settings.findViewById(R.id.setting_cacheSize_tv)).getText().toString());
        settings.findViewById(R.id.setting_deleteCache_tv).performClick();
        assertEquals("0B", ((TextView) settings.findViewById(R.id.setting_cacheSize_tv)).getText().toString());

        settings.findViewById(R.id.setting_aboutMe_tv).performClick();
        // Each settings row starts its screen through an intent, which Device.launch then builds
        // and resumes.
        AboutUsActivity about = Device.launch(Device.nextStarted());
        assertEquals("V1.1.0", ((TextView) about.findViewById(R.id.about_us_version)).getText().toString());

        settings.findViewById(R.id.setting_echo_tv).performClick();
        FeedbackActivity feedback = Device.launch(Device.nextStarted());
        type(feedback, R.id.feedback_ed, "太短了");
        feedback.findViewById(R.id.feedback_commit).performClick();
        // Feedback under ten characters is refused on the device with a toast; the longer text is
        // answered by the backend and also saved locally as the newest feedback.
        assertEquals("抱歉，请输入10字以上的反馈意见，谢谢", Device.toast());
        type(feedback, R.id.feedback_ed, "希望增加更多的物理实验讲解");
        feedback.findViewById(R.id.feedback_commit).performClick();
        Device.await(() -> "已接受，谢谢".equals(Device.toast()));
        assertEquals("希望增加更多的物理实验讲解", MyApplication.getmDBUtil().getNewFeedback().getMessageContent());

        settings.findViewById(R.id.setting_loginout_btn).performClick();
        Device.await(settings::isFinishing);
        // Logging out clears the member, and a new Mine tab shows the guest label again.
        assertNull(MyApplication.user);
        assertEquals(cid, MyApplication.getCid());
        assertEquals("登录/注册", ((TextView) mineTab().findViewById(R.id.leftMenu_userName_tv)).getText().toString());
    }

    @Test
    public void theMineTabAsksGuestsToLogInAndOpensMembersScreens() {
        ContainerActivity container = mineTab();
        ListView menu = (ListView) container.findViewById(R.id.id_listview_categories);
        android.view.View row = menu.getAdapter().getView(3, null, menu); // 评论 wears its count
        menu.getAdapter().getView(5, row, menu); // the row recycled for 邀请好友, which has none
        // The adapter recycles rows, so a view that showed a count or note must hide it when
        // reused for a row without one.
        assertEquals(android.view.View.GONE, row.findViewById(R.id.item_leftMenu_title_num).getVisibility());
        menu.getAdapter().getView(6, row, menu); // and for 设置, which has no note
        assertEquals(android.view.View.GONE, row.findViewById(R.id.note).getVisibility());
        Device.tapItem(menu, 1); // 历史阅读
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.login_now_btn).performClick();
        assertEquals(".activity.LoginActivity", Device.describe(Device.nextStarted()).split(" ")[0]);
        Device.tapItem(menu, 6); // 设置 opens for anyone
        assertEquals(".activity.SettingActivity", Device.describe(Device.nextStarted()));

        Device.login("demo", "123456");
        Device.tapItem(menu, 4); // 金币
        assertEquals(".activity.MyGoldActivity", Device.describe(Device.nextStarted()));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        container.dispatchKeyEvent(back);
        // The first back press only warns with a toast and leaves the container open; a second
        // press finishes it.
        assertEquals("再按一次退出程序", Device.toast());
        assertFalse(container.isFinishing());
        container.dispatchKeyEvent(back);
        assertTrue(container.isFinishing());
    }
}
