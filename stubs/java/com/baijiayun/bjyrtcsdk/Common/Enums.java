// Stand-in for the BJY RTC SDK's Enums: session 1 is the main stream ("token"), 2 the screen stream.
package com.baijiayun.bjyrtcsdk.Common;

import java.util.Arrays;
import java.util.List;

public class Enums {
    public enum BJYSessionType { MAIN, SCREEN }

    public enum CameraFacing { FRONT, BACK }

    public static final List<String> BJYTokenNameGroup = Arrays.asList("token", "screen_token");

    public static BJYSessionType StringToSessionType(String name) {
        return BJYSessionType.values()[BJYTokenNameGroup.indexOf(name)];
    }

    public static int SessionTypeToInteger(BJYSessionType type) {
        return type.ordinal() + 1;
    }

    public static String SessionIntegerTypeToString(int type) {
        return type >= 1 && type <= BJYTokenNameGroup.size() ? BJYTokenNameGroup.get(type - 1) : null;
    }
}
