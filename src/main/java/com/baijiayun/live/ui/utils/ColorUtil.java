/*
 * Maps a user number to an HSV color triple. The last two digits pick one of twenty hex base
 * colors and a shade step. getRGBByString parses the base color, and RGB.RGB2HSV converts it with
 * hue as a fraction of a turn. getColor rescales the hue to degrees, and HSV.standard2derive
 * shifts hue, saturation and brightness by the step. The returned array holds hue in whole
 * degrees, then saturation and brightness rounded to two decimals, whatever its variable name
 * says. Every call overwrites the static shadeIndex.
 */
package com.baijiayun.live.ui.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ColorUtil {


    /**
     * When toDark is set, brightness rises by brightnessStep1 and saturation falls by
     * saturationStep1 per step. Otherwise brightness falls by brightnessStep2 and saturation rises
     * by saturationStep2, except at index 4, which adds saturationStep1 once.
     */
    private static final float brightnessStep1 = 0.05f;
    private static final float brightnessStep2 = 0.15f;
    private static final float saturationStep1 = 0.16f;
    private static final float saturationStep2 = 0.05f;
    private static final int lightColorCount = 5;
    private static final int darkColorCount = 4;
    private static int hueStep = 2;
    private static int shadeIndex;

    /**
     * Twenty "#rrggbb" entries: getColor's index covers 0 to 9 for last digits 0–4 and 10 to 19
     * for last digits 5–9.
     */
    private static String[] colors = {"#f5222d", "#fa541c", "#fa8c16", "#faad14",
            "#fadb14", "#a0d911", "#52c41a", "#13c2c2", "#1890ff", "#2f54eb",
            "#722ed1", "#eb2f96", "#833d41", "#835a3d", "#77833d", "#3d8379",
            "#3d6183", "#3f3d83", "#7f3d83", "#607d8d"};

    /**
     * 获取颜色
     *
     * @param userNumber
     * @return float[]
     */
    public static float[] getColor(String userNumber) {
        String mainColor;
        float[] rgb = new float[3];
        // Null, empty or a non-numeric two-character tail yields {0, 0, 0}.
        if (userNumber == null || userNumber.equals("")) {
            return rgb;
        }
        if (userNumber.length() == 1) {
            // Pads a single character so the two-character substring below stays in range.
            userNumber = "0" + userNumber;
        }
        //取两位数字
        userNumber = userNumber.substring(userNumber.length() - 2);
        int digits;
        try {
            digits = Integer.parseInt(userNumber);
        } catch (Exception e) {
            return rgb;
        }
        //获取主色号
        int index = digits / 10;
        if ((digits % 10) >= 5) {
            index += 10;
        }
        mainColor = colors[index];

        // For digits 0..99, tempIndex is 3..7. Values 3, 4 and 5 give toDark with shadeIndex 2, 1,
        // 0, and values 6 and 7 give shadeIndex 1, 2. Example: digits 13 give tempIndex 6, toDark
        // false, shadeIndex 1.
        int tempIndex = digits % 5 + 3;
        boolean toDark = tempIndex <= 5;
        shadeIndex = toDark ? lightColorCount - tempIndex : tempIndex - lightColorCount;

        //获取派生色
        RGB mainR = getRGBByString(mainColor);

        HSV hsv = mainR.RGB2HSV();
        // RGB2HSV returns hue in 0..1, while standard2derive works in degrees. Trace for "13":
        // "#fa541c" gives H ≈ 0.042 → 15.1°, S ≈ 0.89, V ≈ 0.98, and the result is {13, 0.94,
        // 0.83}.
        HSV hsv1 = new HSV(hsv.H * 360.0f, hsv.S, hsv.V);

        HSV hsvRes = hsv1.standard2derive(shadeIndex, toDark);
        rgb[0] = hsvRes.H;
        rgb[1] = hsvRes.S;
        rgb[2] = hsvRes.V;
        return rgb;
    }



    /**
     * Skips character 0 and reads each pair as high digit * 16 + low digit; getNumericValue
     * returns 10–15 for a–f. "#fa541c" → 250, 84, 28.
     */
    private static RGB getRGBByString(String mainColor) {
        RGB rgb = new RGB();
        rgb.red = Character.getNumericValue(mainColor.charAt(1)) * 16 +
                Character.getNumericValue(mainColor.charAt(2));
        rgb.green = Character.getNumericValue(mainColor.charAt(3)) * 16 +
                Character.getNumericValue(mainColor.charAt(4));
        rgb.blue = Character.getNumericValue(mainColor.charAt(5)) * 16 +
                Character.getNumericValue(mainColor.charAt(6));
        return rgb;
    }

    static class RGB {
        protected float red;
        protected float green;
        protected float blue;

        /**
         * Divides its own fields by 255 in place, so a second call on the same instance would
         * scale them again. Hue is the sector offset 0, 2 or 4 plus the normalized difference,
         * divided by 6; adding 6 in the red case keeps it non-negative. Gray gets hue 0 and black
         * gets saturation 0.
         */
        public HSV RGB2HSV(){
            red /= 255f;
            blue /= 255f;
            green /= 255f;

            float max = Math.max(red, Math.max(blue, green)), min = Math.min(red, Math.min(blue, green)), c = max - min, h = 0, s, v;
            HSV hsv = new HSV();
            v = max;
            s = max == 0 ? 0 : c / max;
            if (max == min) {
                h = 0;
            } else {
            if (max == red) h = ((green - blue) / c + (green < blue ? 6 : 0));
            else if (max == blue) h = ((red - green) / c + 4);
            else if (max == green) h = ((blue - red) / c + 2);
            h /= 6;
        }
            hsv.H = h;
            hsv.S = s;
            hsv.V = v;
            return hsv;
        }
    }

    static class HSV{
        protected float H;
        protected float S;
        protected float V;

        public HSV(float h, float s, float v){
            this.H = h;
            this.S = s;
            this.V = v;
        }

        public HSV(){

        }

        public HSV standard2derive(int index, boolean toDark) {
            HSV result = new HSV();
            // Hues in 60..240 rotate one way and others the opposite way, by hueStep * index
            // degrees, followed by one wrap into [0, 360). Example: H 15.1, not dark, index 1 →
            // 13.1 → rounded to 13.
            if (H >= 60 && H <= 240) {
                result.H = toDark ? (H - hueStep * index) : (H + hueStep * index);
            } else {
                result.H = toDark ? (H + hueStep * index) : (H - hueStep * index);
            }
            if (result.H < 0) {
                result.H += 360;
            } else if (result.H >= 360) {
                result.H -= 360;
            }
            result.H = Math.round(result.H);

            if (toDark) {
                result.S = S - index * saturationStep1;
            } else {
                if (index == darkColorCount) {
                    result.S = S + saturationStep1;
                } else {
                    result.S = S + index * saturationStep2;
                }
            }
            // Clamps saturation to [0.06, 1], with a 0.1 ceiling for toDark at index 5.
            if (result.S > 1) {
                result.S = 1;
            }

            if (toDark && index == lightColorCount && result.S > 0.1) {
                result.S = 0.1f;
            }
            if (result.S < 0.06) {
                result.S = 0.06f;
            }

            // new BigDecimal(float) takes the float's exact binary value, then rounds HALF_UP to
            // two places: 0.938 → 0.94.
            BigDecimal bigDecimal = new BigDecimal(result.S);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            result.S = bigDecimal.floatValue();


            if (toDark) {
                result.V = V + index * brightnessStep1;
            } else {
                result.V = V - index * brightnessStep2;
            }

            // Only the upper bound of 1 is enforced. Example, not dark, index 1: 0.980 − 0.15 →
            // 0.83.
            if (result.V > 1) {
                result.V = 1;
            }
            BigDecimal bigDecimal2 = new BigDecimal(result.V);
            bigDecimal2 = bigDecimal2.setScale(2, RoundingMode.HALF_UP);
            result.V = bigDecimal2.floatValue();
            return result;
        }
    }


}
