// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb), which is not served: no platform
// account is ever authorised here, so every field stays empty.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getToken() { return null; }

    public String getUserIcon() { return null; }

    public String getUserName() { return null; }

    public String getUserGender() { return null; }

    public String getUserId() { return null; }
}
