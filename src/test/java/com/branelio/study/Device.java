package com.branelio.study;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.branelio.study.activity.LoginActivity;
import com.branelio.study.common.MyApplication;
import com.branelio.study.net.OkHttpClientManager;
import com.branelio.study.sql.DBUtil;
import com.squareup.okhttp.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/** Plays the device's part in the tests: time, frames, and the activities the app's intents ask for. */
public class Device {

    /**
     * Each test is a new install in a new process. Robolectric gives it a new Application; what the app and the share
     * SDK keep in static fields (the preferences editor, the database helper, the signed-in accounts) is let go too.
     */
    public static void boot() {
        // The backend is up before the app can send anything.
        Backend.url();
        ShareSDK.stopSDK(RuntimeEnvironment.getApplication());
        try {
            // Clearing these statics makes the app build them again for the new Application. The
            // database helper is made again first, so mDBUtil points at one bound to this
            // Application.
            Field editor = MyApplication.class.getDeclaredField("editor");
            editor.setAccessible(true);
            editor.set(null, null);
            Field database = DBUtil.class.getDeclaredField("mInstance");
            database.setAccessible(true);
            database.set(null, null);
            Field appDatabase = MyApplication.class.getDeclaredField("mDBUtil");
            appDatabase.setAccessible(true);
            appDatabase.set(null, DBUtil.getInstance(RuntimeEnvironment.getApplication()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Row i of a list as the screen shows it, once laid out. */
    public static View row(AbsListView list, int i) {
        // Waits until row i is among the laid-out children; the child index is relative to the
        // first visible position.
        await(() -> list.getFirstVisiblePosition() <= i && list.getChildCount() > i - list.getFirstVisiblePosition());
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    /** Moves a view down a pixel, as a pull does, which lays it out again at once. */
    public static void relayout(View view) {
        view.layout(view.getLeft(), view.getTop() + 1, view.getRight(), view.getBottom() + 1);
    }

    /** Taps a list's item as a user does, scrolling it into view first. */
    public static void tapItem(AbsListView list, int position) {
        // setSelection scrolls, but the row appears only after a layout pass, which row() waits
        // for.
        list.setSelection(position);
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
    }

    /** Swipes a row of a list to the left, as a finger does. */
    public static void swipeLeft(View list, View row) {
        // The swipe starts 10 px from the right edge and moves left in four equal steps, ending at
        // x 0. With a width of 490, x is 480 and each step is 120.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x - step * x / 4, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, y, 0));
    }

    /** Taps the word shown within the view, where a finger would: on the word's middle. */
    public static void tapWord(View view, String word) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Text search matches substrings regardless of case, so only exact matches are kept.
        // get(0) throws when there are none.
        found.removeIf(v -> !word.equals(((TextView) v).getText().toString()));
        View shown = found.get(0);
        // A view not yet laid out has width 0 and would be tapped at its corner.
        await(() -> shown.getWidth() > 0);
        int[] root = new int[2];
        int[] at = new int[2];
        view.getLocationInWindow(root);
        shown.getLocationInWindow(at);
        // The point is made relative to view, because dispatchTouchEvent takes coordinates in that
        // view's own frame.
        float x = at[0] - root[0] + shown.getWidth() / 2f;
        float y = at[1] - root[1] + shown.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The backend stand-in's address. */
    public static String backend() {
        return Backend.url();
    }

    /** Lets a second pass (the app delays some requests) and waits until its requests are answered and handled. */
    public static void settle() {
        // A second of main-looper time lets delayed posts run and start their requests before the
        // dispatcher is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Field field = OkHttpClientManager.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            // Both running and queued calls must be gone. The last 10 ms lets the main thread
            // handle the callbacks they posted.
            await(() -> client.getDispatcher().getRunningCallCount() + client.getDispatcher().getQueuedCallCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Logs in through the login screen, as a user does. */
    public static void login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_inputUserId_edt)).setText(account);
        ((EditText) login.findViewById(R.id.login_inputPassword_edt)).setText(password);
        login.findViewById(R.id.login_passwordLogin_btn).performClick();
        await(login::isFinishing);
    }

    /** The text of the newest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the main thread, its clock and the app's background threads run until the condition holds. */
    public static void await(BooleanSupplier done) {
        // At most 1000 rounds: the clock moves up to 10 s and real time about 5 s. The real sleep
        // gives background threads time to run.
        for (int i = 0; i < 1000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Lets time pass in steps of 50 ms, drawing a frame of the activity at each step. */
    public static void frames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        // At least 1 px on each side, because createBitmap refuses a zero size before the first
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // A frame is drawn before each idle, so animations see one per 50 ms step; 2500 ms makes
        // 50 frames.
        for (long t = 0; t < millis; t += 50) {
            decor.draw(new Canvas(bitmap));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The next activity the app asked for, waiting for a background thread to ask. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // Each poll takes the intent off the queue, so the array keeps the one found.
        await(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The started screen (or the address handed to the system) with its extras in name order. */
    public static String describe(Intent intent) {
        // An intent without a component is described by its data URI. The TreeMap sorts extras by
        // key, so the text compares the same every time.
        String target = intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName();
        if (intent.getExtras() == null) {
            return target;
        }
        Map<String, Object> extras = new TreeMap<>();
        for (String key : intent.getExtras().keySet()) {
            extras.put(key, intent.getExtras().get(key));
        }
        return target + " " + extras;
    }

    /** Builds, starts and resumes the activity the intent asks for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // Only an explicit intent works here; getComponent() is null for an implicit one.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
