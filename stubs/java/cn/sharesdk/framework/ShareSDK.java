// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), which is not served: it hands out a
// Platform by name whose actions report that the service is not available.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
