/* Stands in for com.youth.banner.listener.OnBannerListener of the youth Banner 1.x library (not served). */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is 0-based, as in Banner 1.4. */
    void OnBannerClick(int position);
}
