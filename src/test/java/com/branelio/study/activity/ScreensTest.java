/*
 * Opens each listed activity under Robolectric with the extras it reads, after storing a filled-in
 * user as both the current and the local user. Each intent in the array drives one pass of the
 * loop: its component name gives the class to build, setup runs the activity's create, start and
 * resume steps, and reflection then checks that every field annotated with ViewInject holds a
 * value.
 */
package com.branelio.study.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.branelio.study.AppTest;
import com.branelio.study.common.MyApplication;
import com.branelio.study.common.User;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every activity the app starts opens, with each view its code looks up found. */
public class ScreensTest extends AppTest {

    /**
     * Builds an explicit intent for the activity against the test application, so the component
     * name can later be read back to recover the class.
     */
    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void everyScreenOpensWithItsViews() throws Exception {
        // The user is put on the application before any screen is built, so screens that read
        // member data find one; the head image is left empty.
        User member = new User();
        member.setMem_id("7");
        member.setMem_mark("mark");
        member.setMem_sex("1");
        member.setMem_gold("100");
        member.setMem_nickname("小明");
        member.setMem_phone("13812345678");
        member.setMem_head("");
        member.setMem_on_system("1");
        MyApplication.getInstance().setUser(member);
        MyApplication.getInstance().setLocalUser(member);
        // Screens that read an extra get it here; the putExtra calls can chain because
        // Intent.putExtra returns the same intent.
        Intent[] screens = {
                intent(ShanPingActivity.class), intent(YinDaoCheckActivity.class),
                intent(ContainerActivity.class).putExtra("data", new Bundle()), intent(AboutUsActivity.class),
                intent(AdvertisingActivity.class).putExtra("plot_url", "about:blank"),
                intent(CeHuaWebActivity.class).putExtra("plot_title", "t").putExtra("plot_url", "about:blank"),
                intent(CeHuaInfoActivity.class).putExtra("plot_id", "1").putExtra("plot_title", "t"),
                intent(CollectionActivity.class), intent(CommentActivity.class).putExtra("inf_id", 1),
                intent(ExploreActivity.class), intent(FeedbackActivity.class), intent(ForgetActivity.class),
                intent(GoldCashingActivity.class), intent(GoldRechargeActivity.class), intent(GoldcoinAssistantActivity.class),
                intent(InviteActivity.class), intent(LliShiActivity.class), intent(LoginActivity.class),
                intent(MessageFeedbackActivity.class), intent(MyCommentActivity.class), intent(MyGoldActivity.class),
                intent(MyMessageActivity.class), intent(NewsActivity.class).putExtra("inf_id", "1"),
                intent(PersonalActivity.class), intent(ReMenActivity.class).putExtra("the_id", 1),
                intent(RechargeSuccessActivity.class), intent(SettingActivity.class), intent(WangQiActivity.class),
                intent(WithdrawNotifyActivity.class), intent(XiaoZhiTuiJianActivity.class),
                intent(XiuGaiPhoneActivity.class).putExtra("phone", "13812345678"),
        };
        // Each pass builds a fresh activity, and nothing is torn down between screens.
        for (Intent screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(screen.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, screen).setup().get();
            // getDeclaredFields covers only fields declared on the activity class itself, so views
            // injected into a superclass are not checked.
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(ViewInject.class)) {
                    // Access is forced because injected fields need not be public; a static field
                    // is read with a null target, and the message names the screen and field so a
                    // failure points at the missing view.
                    field.setAccessible(true);
                    assertNotNull(type.getSimpleName() + "." + field.getName(),
                            field.get(Modifier.isStatic(field.getModifiers()) ? null : activity));
                }
            }
        }
    }
}
