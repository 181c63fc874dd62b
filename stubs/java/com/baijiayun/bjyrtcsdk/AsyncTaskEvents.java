// Stand-in for the BJY RTC SDK's AsyncTaskEvents callback.
package com.baijiayun.bjyrtcsdk;

public interface AsyncTaskEvents {
    void onFinished();

    void onError();
}
