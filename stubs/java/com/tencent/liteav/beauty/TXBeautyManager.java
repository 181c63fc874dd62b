// Stand-in for Tencent LiteAV's TXBeautyManager (only the members the project calls).
package com.tencent.liteav.beauty;

public interface TXBeautyManager {
    void setBeautyStyle(int beautyStyle);

    void setBeautyLevel(float beautyLevel);

    void setWhitenessLevel(float whitenessLevel);
}
