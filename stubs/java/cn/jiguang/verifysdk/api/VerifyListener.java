// Stand-in for JiGuang one-click login (cn.jiguang.verifysdk.api.VerifyListener), not served.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
