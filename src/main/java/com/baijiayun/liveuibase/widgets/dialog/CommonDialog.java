/*
 * A configurable confirm dialog. Chained setters store texts, listeners, an icon id and a
 * ChoiceMode, and onCreate reads them all once to build the view. The sign of the mode decides
 * whether the negative button shows, and its absolute value picks the blue or red positive button.
 * Each button click calls its listener, if one is set, with this dialog and a button code, then
 * dismisses. Because the view is built in onCreate, setter calls made after the dialog was first
 * shown do not change what is displayed.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

public class CommonDialog extends BaseDialog {
    private Context context;
    private String negativeText;
    private String positiveText;
    private String mainDisplayText;
    private String subtitleDisplayText;
    private DialogInterface.OnClickListener onNegativeClickListener;
    private DialogInterface.OnClickListener onPositiveClickListener;
    /**
     * Package-private flag. The report button is made visible only when this is true; otherwise it
     * keeps the visibility the layout gives it.
     */
    boolean showStudyReport;
    private DialogInterface.OnClickListener onStudyReportClickListener;
    /**
     * Defaults to 0, which resolves to no drawable. Without setIconDrawableId, the icon view is
     * therefore hidden.
     */
    private int iconDrawableId;
    private ChoiceMode choiceMode = ChoiceMode.None;
    private NegativeType negativeType = NegativeType.Gray;

    /**
     * -1 marks "no override"; any other value is applied as the subtitle text color in onCreate.
     */
    private int subtitleTextColor = -1;


    public CommonDialog(Context context, ChoiceMode mode) {
        // Uses a translucent, full-screen theme with no title. The visible box is centred by the
        // wrapping LinearLayout that onCreate builds.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.choiceMode = mode;
    }

    public CommonDialog setMainDisplayText(String mainDisplayText) {
        this.mainDisplayText = mainDisplayText;
        return this;
    }

    public CommonDialog setSubtitleDisplayText(String subtitle) {
        this.subtitleDisplayText = subtitle;
        return this;
    }

    public CommonDialog setSubtitleTextColor(int color) {
        subtitleTextColor = color;
        return this;
    }

    public CommonDialog setIconDrawableId(int iconDrawableId) {
        this.iconDrawableId = iconDrawableId;
        return this;
    }

    public CommonDialog setNegative(String negativeText, final DialogInterface.OnClickListener onNegativeClickListener) {
        this.negativeText = negativeText;
        this.onNegativeClickListener = onNegativeClickListener;
        return this;
    }

    public CommonDialog setNegativeType(NegativeType type) {
        this.negativeType = type;
        return this;
    }

    public CommonDialog setPositive(String positiveText, final DialogInterface.OnClickListener onPositiveClickListener) {
        this.positiveText = positiveText;
        this.onPositiveClickListener = onPositiveClickListener;
        return this;
    }

    public CommonDialog setDisplayMode(CommonDialog.ChoiceMode choiceMode) {
        this.choiceMode = choiceMode;
        return this;
    }

    /**
     * Returns this so the call can be chained with the other setters, which setCancelable itself
     * does not allow.
     */
    public CommonDialog setCancelOnPressBack(boolean isCancelable) {
        super.setCancelable(isCancelable);
        return this;
    }

    /** 设置是否显示观课报告 */
    public CommonDialog setStudyReportBtn(boolean showReportBtn, final DialogInterface.OnClickListener onClickListener) {
        this.showStudyReport = showReportBtn;
        this.onStudyReportClickListener = onClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout parentView = new LinearLayout(context);
        parentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        parentView.setGravity(Gravity.CENTER);
        // With a non-null root and no attach flag, inflate attaches the layout to parentView and
        // returns parentView itself. So layout is the wrapper, and both the lookups below and
        // setContentView work on it.
        View layout = inflater.inflate(R.layout.uibase_base_dialog_layout, parentView);

        ImageView ivIcon = layout.findViewById(R.id.bjysc_base_dialog_icon);
        TextView tvMain = layout.findViewById(R.id.bjysc_base_dialog_main_display);
        TextView subtitleTv = layout.findViewById(R.id.bjysc_base_dialog_subtitle);
        TextView tvNegative = layout.findViewById(R.id.bjysc_base_dialog_negative);
        TextView tvPositiveBlue = layout.findViewById(R.id.bjysc_base_dialog_positive_blue);
        TextView tvPositiveRed = layout.findViewById(R.id.bjysc_base_dialog_positive_red);
        TextView studyReportTv = layout.findViewById(R.id.bjysc_base_dialog_show_study_report);
        // A rounded, window-colored background with a 1dp stroke. It is set on the inner root
        // container, not on the wrapper, which gets no background here.
        Drawable backgroundDrawable = new DrawableBuilder().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color)).cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius)).strokeWidth(DisplayUtils.dip2px(context, 1)).strokeColor(ContextCompat.getColor(context, R.color.base_live_bg_stroke_10)).build();
        layout.findViewById(R.id.bjysc_common_dialog_root_container).setBackground(backgroundDrawable);

        Drawable iconDrawable;
        // Any load failure, including the default id 0, is caught and logged. The icon view is
        // then hidden rather than left empty.
        try {
            iconDrawable = ContextCompat.getDrawable(context, iconDrawableId);
        } catch (Exception e) {
            iconDrawable = null;
            LPLogger.e("CommonDialog", "iconDrawableId:(" + iconDrawableId + ") not found!!");
        }
        if (iconDrawable != null) {
            ivIcon.setImageDrawable(iconDrawable);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        tvMain.setText(mainDisplayText);
        // An empty or null subtitle hides its view, so a dialog with only main text shows no blank
        // subtitle row.
        if (TextUtils.isEmpty(subtitleDisplayText)) {
            subtitleTv.setVisibility(View.GONE);
        } else {
            subtitleTv.setText(subtitleDisplayText);
            subtitleTv.setVisibility(View.VISIBLE);
        }
        if (subtitleTextColor != -1) {
            subtitleTv.setTextColor(subtitleTextColor);
        }
        // The negative button appears only for modes with a negative value, that is Single_Negative,
        // Double_Blue and Double_Red, and only when its text is non-empty.
        if (!TextUtils.isEmpty(negativeText) && choiceMode.mode < 0) { // 仅在负值模式下显示取消按钮
            tvNegative.setText(negativeText);
            // Gray takes the negative text color from the theme attribute; Red uses the fixed
            // warning color resource.
            int textColor = negativeType == NegativeType.Gray ? CommonUtils.getColorByAttributeId(context, R.attr.base_theme_dialog_negative_text_color) : getContext().getResources().getColor(R.color.base_live_warning_color);
            tvNegative.setTextColor(textColor);
            // The listener runs first and dismiss runs after it. A null listener only dismisses.
            tvNegative.setOnClickListener(v -> {
                if (onNegativeClickListener != null) {
                    onNegativeClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            });
        } else {
            tvNegative.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(positiveText)) {
            tvPositiveBlue.setVisibility(View.GONE);
            tvPositiveRed.setVisibility(View.GONE);
        } else {
            // Example: Double_Red has mode -2, and its absolute value 2 picks the red button and
            // hides the blue one, while the branch above has already shown the cancel button. For
            // None (0) and Single_Negative (-3) neither branch matches, so both positive views
            // keep their layout visibility and get no text or listener.
            TextView positiveView = null;
            if (Math.abs(choiceMode.mode) == ChoiceMode.Single_Blue.mode) {
                positiveView = tvPositiveBlue;
                tvPositiveRed.setVisibility(View.GONE);
            } else if (Math.abs(choiceMode.mode) == ChoiceMode.Single_Red.mode) {
                positiveView = tvPositiveRed;
                tvPositiveBlue.setVisibility(View.GONE);
            }
            if (null != positiveView) {
                positiveView.setVisibility(View.VISIBLE);
                positiveView.setText(positiveText);
                positiveView.setOnClickListener(v -> {
                    if (onPositiveClickListener != null) {
                        onPositiveClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                    }
                    dismiss();
                });
            }
        }
        if (showStudyReport) {
            studyReportTv.setVisibility(View.VISIBLE);
            studyReportTv.setOnClickListener(v -> {
                if (onStudyReportClickListener != null) {
                    // Passes -3, the value of DialogInterface.BUTTON_NEUTRAL, as the button code.
                    onStudyReportClickListener.onClick(this, -3);
                }
                dismiss();
            });
        }
        // The wrapper becomes the content only after every child has been configured.
        setContentView(layout);
    }

    /**
     * Sign and magnitude carry two separate choices. Magnitude 1 picks the blue positive button
     * and 2 the red one. Magnitudes 0 and 3 pick no positive style.
     */
    public enum ChoiceMode {
        None(0),
        Single_Negative(-3),
        Single_Blue(1),
        Single_Red(2),
        Double_Blue(-1),
        Double_Red(-2);

        int mode; // 负值时显示取消按钮，绝对值决定确认按钮的样式

        ChoiceMode(int mode) {
            this.mode = mode;
        }

    }

    /**
     * Used only to choose the negative button's text color in onCreate.
     */
    public enum NegativeType {
        Gray, Red;
    }
}
