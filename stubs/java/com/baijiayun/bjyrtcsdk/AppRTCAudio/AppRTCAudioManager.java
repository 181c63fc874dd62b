// Stand-in for the BJY RTC SDK's AppRTCAudioManager (only its audio device names).
package com.baijiayun.bjyrtcsdk.AppRTCAudio;

public class AppRTCAudioManager {
    public enum AudioDevice { SPEAKER_PHONE, EARPIECE }
}
