/*
 * A text view that reads four custom attributes once, in init, and turns them into a text color
 * and a rounded background. All three constructors reach init. Colors arrive as resource ids and
 * are resolved through the theme helper. The state type chooses between one plain color and a
 * two-color list keyed on enabled or selected. The background type chooses one of four drawables,
 * each built from a theme attribute color and the same shared corner radius.
 */
package com.baijiayun.liveuibase.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;

public class StateTextView extends AppCompatTextView {

    /**
     * Color resource ids, not color values, with 0 meaning unset. They are resolved to actual
     * colors through the theme helper only when applied.
     */
    private int stateColor;
    private int unStateColor;
    /**
     * 0 means a single color, 1 means a list that switches on enabled, and any other value means a
     * list that switches on selected.
     */
    private int stateType;
    /**
     * 0, or any value outside 1 to 4, leaves the background from XML or the style untouched.
     */
    private int bgType;


    public StateTextView(Context context) {
        this(context, null);
    }

    public StateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BJYStateTextView);
        stateColor = typedArray.getResourceId(R.styleable.BJYStateTextView_bjlive_stateTextColor, 0);
        unStateColor = typedArray.getResourceId(R.styleable.BJYStateTextView_bjlive_unStateTextColor, 0);
        stateType = typedArray.getInt(R.styleable.BJYStateTextView_bjlive_stateType, 0);
        bgType = typedArray.getInt(R.styleable.BJYStateTextView_bjlive_bgType, 0);
        // Every value is copied into a field first, so the typed array can be recycled before any
        // color or drawable is built.
        typedArray.recycle();
        // With a plain state, both colors are applied in turn. When both ids are set, the un-state
        // color overwrites the state color; when only one is set, that one is used.
        if (stateType == 0) {
            if (stateColor != 0) {
                setTextColor(ThemeDataUtil.getColorFromThemConfigByColorId(context, stateColor));
            }
            if (unStateColor != 0) {
                setTextColor(ThemeDataUtil.getColorFromThemConfigByColorId(context, unStateColor));
            }
        } else {
            // Both ids are required. If either is 0, the text color stays as XML set it. Otherwise
            // the list is built from both resolved colors, keyed on enabled when stateType is 1
            // and on selected for any other nonzero value.
            if (stateColor != 0 && unStateColor != 0) {
                setTextColor(DisplayUtils.getColorStateList(ThemeDataUtil.getColorFromThemConfigByColorId(context, stateColor), ThemeDataUtil.getColorFromThemConfigByColorId(context, unStateColor), stateType == 1 ? BaseUIConstant.ResStateType.enable : BaseUIConstant.ResStateType.selected));
            }
        }
        if (bgType == 1) { // 给一个圆角且带有主题色背景
            setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build());
        } else if (bgType == 2) {  // 给一个圆角且带有灰色背景
            setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build());
        } else if (bgType == 3) { // 给一个圆角且根据是否选中切换状态背景
            // The selected state uses the product color and the normal state uses the gray
            // negative color. Both drawables share the same radius, so selection changes only the
            // fill.
            Drawable selecteDrawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            Drawable drawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            setBackground(new StateListDrawableBuilder().normal(drawable)
                    .selected(selecteDrawable)
                     .build());
        } else if (bgType == 4) {
            // Same two colors as type 3, but keyed on the disabled state instead of selected: the
            // product color is the normal fill and gray is the disabled fill.
            Drawable drawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            Drawable disableDrawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            setBackground(new StateListDrawableBuilder().normal(drawable)
                    .disabled(disableDrawable)
                    .build());
        }
    }
}
