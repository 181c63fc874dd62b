// Stand-in for ShareSDK (cn.sharesdk.framework.Platform), which is not served: it keeps its
// listener and settings; showUser and share report back through onError that ShareSDK is not
// available here.
package cn.sharesdk.framework;

/**
 * isAuthValid always returns false and removeAccount does nothing, unlike ShareSDK, which checks
 * and clears a stored authorisation. SSOSetting stores a flag that nothing reads, and with no
 * listener set, showUser and share do nothing at all.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso = true;

    Platform(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public boolean isAuthValid() { return false; }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public PlatformDb getDb() { return db; }

    public void showUser(String account) {
        if (listener != null) listener.onError(this, ACTION_USER_INFOR, new Throwable("ShareSDK 不可用: " + name));
    }

    public void share(ShareParams params) {
        if (listener != null) listener.onError(this, ACTION_SHARE, new Throwable("ShareSDK 不可用: " + name));
    }

    public static class ShareParams {
        public String title, text, imageUrl, imagePath, url;
        public int shareType;

        public void setTitle(String v) { title = v; }

        public void setText(String v) { text = v; }

        public void setImageUrl(String v) { imageUrl = v; }

        public void setImagePath(String v) { imagePath = v; }

        public void setUrl(String v) { url = v; }

        public void setShareType(int v) { shareType = v; }
    }
}
