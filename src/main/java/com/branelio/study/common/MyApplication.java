/*
 * Keeps the signed-in member, a client id and database helpers in static fields shared by the
 * whole app. On start it opens the private "user" preferences file and rebuilds the User from the
 * stored keys, or leaves it null when no member id is stored. The setLocalUser overloads write to
 * that file through one shared editor, and clearLocalUser wipes everything but the client id.
 * getCid and setCid keep the id in a static field backed by preferences. Every preference call
 * needs onCreate to have run first, because sp is assigned there.
 */
package com.branelio.study.common;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.branelio.study.sql.DBUtil;
import com.branelio.study.sql.SQLHelper;

import java.util.Arrays;

public class MyApplication extends Application {
    private static String TAG = "MyApplication";
    private static MyApplication instance;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static User user;
    private static SharedPreferences sp;
    /**
     * Created by the first method that writes, then reused by every setter, so each put and the
     * commit after it go through the same editor.
     */
    private static SharedPreferences.Editor editor;
    public static Context context;
    public static final String SHARE_USER = "user";
    private static SQLHelper sqlHelper;
    private static DBUtil mDBUtil;
    /**
     * Null until setCid runs; while null, getCid reads the id from preferences instead.
     */
    public static String cid;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        user = MyApplication.getCurrentUser();
        context = this;
        mDBUtil = DBUtil.getInstance(this);
        // Must run before getLocalUser, which reads sp.
        initSharedprefrences();
        getLocalUser();
    }

    private void getLocalUser() {
        // The "none" default tells an absent key apart from a stored empty id. Without an id the
        // user stays null, even if other keys are present.
        String check = sp.getString("mem_id", "none");
        if (check.equals("none")) {
            user = null;
        } else {
            if (user == null) {
                user = new User();
            }
            user.setMem_id(sp.getString("mem_id", ""));
            user.setMem_gold(sp.getString("mem_gold", ""));
            user.setMem_head(sp.getString("mem_head", ""));
            user.setMem_mark(sp.getString("mem_mark", ""));
            user.setMem_nickname(sp.getString("mem_nickname", ""));
            user.setMem_phone(sp.getString("mem_phone", ""));
            user.setMem_sex(sp.getString("mem_sex", ""));
            // This key spelling must match the one setLocalUser writes, or the value reads back as
            // "".
            user.setMem_on_user(sp.getString("mem_ou_user", ""));
            user.setMem_on_system(sp.getString("mem_on_system", ""));
            user.setMem_reviews(sp.getInt("mem_reviews", 0));
            String[] opens;
            try {
                // The stored value comes from Arrays.toString, e.g. "[a, b]"; "[]" is no entry
                // and "null" no array.
                String mem_opens = sp.getString("mem_opens", null);
                // Trace: "[a, b]" becomes "a, b" and then {"a", "b"}. "[]" has length 2 and gives
                // an empty array.
                opens = mem_opens.equals("null") ? null : mem_opens.length() == 2 ? new String[0]
                        : mem_opens.substring(1, mem_opens.length() - 1).split(", ");
            } catch (NullPointerException e) {
                opens = null;
            }
            user.setMem_opens(opens);
        }
    }


    /**
     * Description:设置用户登录状态(使用sp时xml文件储存机制，能追加则追加)
     */
    public void setLocalUser(User u) {
        // Only preferences change here; the static user keeps its old values until getLocalUser
        // runs again in onCreate.
        if (editor == null) {
            editor = sp.edit();
        }
        editor.putString("mem_id", u.getMem_id());// 会员id
        editor.putString("mem_gold", u.getMem_gold());// 总资产
        editor.putString("mem_head", u.getMem_head());// 头像
        editor.putString("mem_mark", u.getMem_mark());// 说说
        editor.putString("mem_nickname", u.getMem_nickname());// 昵称
        editor.putString("mem_phone", u.getMem_phone());// 手机号码
        editor.putString("mem_sex", u.getMem_sex());// 性别0 保密 1男 2 女
        editor.putString("mem_ou_user", u.getMem_on_user());// 我关注的
        editor.putString("mem_on_system", u.getMem_on_system());
        // Stored as text such as "[a, b]"; a null array is stored as "null", which getLocalUser
        // reads back as null.
        editor.putString("mem_opens", Arrays.toString(u.getMem_opens()));// 兴趣
        editor.putInt("mem_reviews", u.getMem_reviews());// 评论数量
        editor.commit();
    }

    public void setLocalUser(String key, String value) {
        if (editor == null) {
            editor = sp.edit();
        }
        editor.putString(key, value);
        editor.commit();

    }

    public void setLocalUser(String key, int value) {
        if (editor == null) {
            editor = sp.edit();
        }
        editor.putInt(key, value).commit();
    }

    public void setLocalUser(String key, String[] value) {
        if (editor == null) {
            editor = sp.edit();
        }
        // Writes the same bracketed format that getLocalUser parses for mem_opens.
        editor.putString(key, Arrays.toString(value));
        editor.commit();
    }

    /**
     * Description:用户注销消除保存的用户信息
     */
    public void clearLocalUser() {
        if (editor == null) {
            editor = sp.edit();
        }
        // 保留cid，清除其余用户信息
        String cid = sp.getString("cid", "1234567890911");
        editor.clear();
        editor.putString("cid", cid);
        editor.commit();
    }

    private void initSharedprefrences() {
        sp = this.getSharedPreferences(SHARE_USER, MODE_PRIVATE);
    }

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    public static User getCurrentUser() {
        return user;
    }

    public void setUser(User user) {
        MyApplication.user = user;
    }

    /**
     * Built once on the stored instance and shared; onTerminate closes it.
     */
    public SQLHelper getSQLHelper() {
        if (sqlHelper == null)
            sqlHelper =new SQLHelper(instance);
        return sqlHelper;
    }

    @Override
    public void onTerminate() {
        if (sqlHelper != null) {
            sqlHelper.close();
        }
        if (mDBUtil != null) {
            mDBUtil.close();
        }
        super.onTerminate();
    }

    public static String getCid() {
        if (cid != null) {
            return cid;
        }
        // The static field is not filled here, so each call returns to preferences until setCid
        // runs.
        return sp.getString("cid", "1234567890911");
    }

    public void setCid(String clientId) {
        if (editor == null) {
            editor = sp.edit();
        }
        String sp_cid = sp.getString("cid", "");
        // The commit is skipped when the id equals the stored one, but the static field is set
        // either way.
        if (!sp_cid.equals(clientId)) {
            editor.putString("cid", clientId);
            editor.commit();
        }
        cid = clientId;
        Log.i("cid====", clientId);
    }

    public void clearAppCache() {
    }


    @SuppressLint("NewApi")
    public static String getCurProcessName(Context context) {
        // Scans the running processes for this pid and returns its name, or null if none matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public void setCid() {
        // Loads the stored id, or the same default that getCid falls back to.
        cid = sp.getString("cid", "1234567890911");
        Log.i("cid====", cid);
    }


    /**
     * Null until onCreate has run.
     */
    public static DBUtil getmDBUtil() {
        return mDBUtil;
    }
}
