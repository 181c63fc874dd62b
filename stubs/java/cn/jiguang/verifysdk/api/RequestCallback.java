// Stand-in for JiGuang one-click login (cn.jiguang.verifysdk.api.RequestCallback), not served.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
