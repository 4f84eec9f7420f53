/*
 * Stand-in for the ShareSDK service (cn.sharesdk), which no registry here serves. A platform
 * signs in with an account of its own (made on the first showUser, dropped by removeAccount)
 * and shares what it is given; a platform whose client app must be installed reports an error
 * when the device lacks that app. Its listener is called on the main thread, after the call
 * that asked for it has returned, as the SDK does from its own worker.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final int id;
    private final String clientPackage;
    private final boolean shareNeedsClient;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    /** clientPackage is the platform's client app; shareNeedsClient, whether sharing needs it installed. */
    protected Platform(String name, int id, String clientPackage, boolean shareNeedsClient) {
        this.name = name;
        this.id = id;
        this.clientPackage = clientPackage;
        this.shareNeedsClient = shareNeedsClient;
    }

    public static class ShareParams {
        protected final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) { params.put("title", title); }
        public void setTitleUrl(String titleUrl) { params.put("titleUrl", titleUrl); }
        public void setText(String text) { params.put("text", text); }
        public void setImagePath(String imagePath) { params.put("imagePath", imagePath); }
        public void setUrl(String url) { params.put("url", url); }
        public void setShareType(int shareType) { params.put("shareType", shareType); }
        public void setSite(String site) { params.put("site", site); }
        public void setSiteUrl(String siteUrl) { params.put("siteUrl", siteUrl); }
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isClientValid() {
        Context context = ShareSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void removeAccount(boolean removeCookie) {
        db.set(null, null, null);
    }

    /**
     * The account is made here, with a random id, the platform name and six characters of that id
     * as nickname, and an empty icon; the real SDK gets it from the platform's own sign-in.
     */
    public void showUser(String account) {
        if (db.getUserId() == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            db.set(id, getName() + "_" + id.substring(0, 6), "");
        }
        final HashMap<String, Object> res = new HashMap<>();
        res.put("id", db.getUserId());
        res.put("nickname", db.getUserName());
        res.put("icon", db.getUserIcon());
        deliver(ACTION_USER_INFOR, res, null);
    }

    public void share(ShareParams sp) {
        if (shareNeedsClient && !isClientValid()) {
            deliver(ACTION_SHARE, null, new IllegalStateException(getName() + "ClientNotExistException"));
        } else if (sp.params.get("text") == null && sp.params.get("title") == null) {
            deliver(ACTION_SHARE, null, new IllegalArgumentException("nothing to share"));
        } else {
            deliver(ACTION_SHARE, new HashMap<String, Object>(), null);
        }
    }

    private void deliver(final int action, final HashMap<String, Object> res, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onError(Platform.this, action, error);
                } else {
                    listener.onComplete(Platform.this, action, res);
                }
            }
        });
    }
}
