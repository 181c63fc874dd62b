/*
 * Builds popup dialogs and drop-down filter lists that all share one static PopupWindow.
 * popWindowCommon inflates a layout and replaces that shared window. A show call, and optionally
 * popupWindowsetWindowAlpha, then acts on it, so both must run after popWindowCommon.
 * dismissPopupWindow closes whichever popup was created last. The list variants return their
 * ListView so callers can attach item clicks, and they highlight the row given by their selectPos
 * argument.
 */
package com.garnonex.finance.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.FiletypeBean;
import com.lanretor.baselibrary.utils.listandgrid.CommonAdapter;
import com.lanretor.baselibrary.utils.listandgrid.ViewHolder;

import java.util.List;

/**
 * popWindow封装类
 */

public class PopWindowUtils {

    /**
     * Holds only the most recently created popup. Each popWindowCommon call overwrites it, and
     * every other method here acts on whatever it holds at that moment.
     */
    public static PopupWindow popupWindow;
    private static int selectPos = 0;
    private static int selectPos1 = 0;
    private static int timeWeekPos = -1;
    private static int timeHourPos = -1;

    public static View showTestAgain(final Activity activity, int tag) {
        View view = popWindowCommon(activity, R.layout.pop_layout_test_again);
        popWindowshowAtLocationParent(activity, Gravity.CENTER);
        popupWindowsetWindowAlpha(0.6f, activity);
        // Tag 2 hides the content and buttons, shows the suggestion view and closes the popup 2
        // seconds later. Handler() uses the calling thread's Looper, so this must be called from a
        // thread that has one, such as the main thread.
        if (tag == 2) {
            view.findViewById(R.id.tv_pop_content).setVisibility(View.GONE);
            view.findViewById(R.id.all_bottom).setVisibility(View.GONE);
            view.findViewById(R.id.viewstub_suggestion).setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissPopupWindow();
                }
            },2000);
        }
        // The cancel button is wired for every tag.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        return view;
    }

    public static View showExitOrderPayActivity(final Activity activity) {
        View view = popWindowCommon(activity, R.layout.pop_layout_cancel_apply);

        popWindowshowAtLocationParent(activity, Gravity.CENTER);
        popupWindowsetWindowAlpha(0.4f, activity);
        // Finishing the activity comes after the dismiss, so the popup is closed before its host
        // window goes away.
        view.findViewById(R.id.tv_finsh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
                activity.finish();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        return view;
    }

    /**
     * Dims the activity at once and restores full opacity when the popup is dismissed. It sets the
     * dismiss listener on the current popup, so it must follow popWindowCommon.
     */
    public static void popupWindowsetWindowAlpha(float alpha, final Activity activity) {
        CommonUtils.setWindowAlpha(alpha, activity);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(1, activity);
            }
        });
    }

    public static ListView showScreenPop(final Activity activity, View allScreen, final List<String> list, final int selectPos) {
        View view = popWindowCommon(activity, R.layout.pop_layout_screen);
        // The list drops down under the anchor view, and view_bottom works as a tap area that
        // closes the popup.
        popupWindow.showAsDropDown(allScreen);
        View viewBottom = view.findViewById(R.id.view_bottom);
        viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        ListView listView = (ListView) view.findViewById(R.id.listview_screen);
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, list, R.layout.item_pop_screen) {
            @Override
            public void convert(ViewHolder helper, String item) {
                TextView tv = helper.getView(R.id.tv_item_screen);
                TextView tvNomal = helper.getView(R.id.tv_item_screen_nomal);
                tv.setText(item);
                tvNomal.setText(item);
                // The row at selectPos shows the tv_item_screen text and hides the normal one, and
                // every other row does the reverse. Both views are set on each bind, so recycled
                // rows never keep an old highlight.
                if (selectPos == helper.getPosition()) {
                    tv.setVisibility(View.VISIBLE);
                    tvNomal.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.GONE);
                    tvNomal.setVisibility(View.VISIBLE);
                }
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }
    /**
     * Works like showScreenPop, but each row shows the item's file type.
     */
    public static ListView showScreenfilePop(final Activity activity,View allScreen,final List<FiletypeBean.CourseTypeBean> list,final int selectPos) {
        View view = popWindowCommon(activity, R.layout.pop_layout_screen);
        popupWindow.showAsDropDown(allScreen);
        View viewBottom = view.findViewById(R.id.view_bottom);
        viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        ListView listView = (ListView) view.findViewById(R.id.listview_screen);
        CommonAdapter<FiletypeBean.CourseTypeBean> adapter = new CommonAdapter<FiletypeBean.CourseTypeBean>(activity, list, R.layout.item_pop_screen) {
            @Override
            public void convert(ViewHolder helper, FiletypeBean.CourseTypeBean item) {
                TextView tv = helper.getView(R.id.tv_item_screen);
                TextView tvNomal = helper.getView(R.id.tv_item_screen_nomal);
                tv.setText(item.getFile_type());
                tvNomal.setText(item.getFile_type());
                if (selectPos == helper.getPosition()) {
                    tv.setVisibility(View.VISIBLE);
                    tvNomal.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.GONE);
                    tvNomal.setVisibility(View.VISIBLE);
                }
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }

    /**
     * Works like showScreenfilePop, but the list holds test-type items.
     */
    public static ListView showScreenTestPop(final Activity activity,View allScreen,final List<FiletypeBean.TestTypeBean> list,final int selectPos) {
        View view = popWindowCommon(activity, R.layout.pop_layout_screen);
        popupWindow.showAsDropDown(allScreen);
        View viewBottom = view.findViewById(R.id.view_bottom);
        viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        ListView listView = (ListView) view.findViewById(R.id.listview_screen);
        CommonAdapter<FiletypeBean.TestTypeBean> adapter = new CommonAdapter<FiletypeBean.TestTypeBean>(activity, list, R.layout.item_pop_screen) {
            @Override
            public void convert(ViewHolder helper, FiletypeBean.TestTypeBean item) {
                TextView tv = helper.getView(R.id.tv_item_screen);
                TextView tvNomal = helper.getView(R.id.tv_item_screen_nomal);
                tv.setText(item.getFile_type());
                tvNomal.setText(item.getFile_type());
                if (selectPos == helper.getPosition()) {
                    tv.setVisibility(View.VISIBLE);
                    tvNomal.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.GONE);
                    tvNomal.setVisibility(View.VISIBLE);
                }
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }

    public static void popWindowshowAtLocationParent(Activity activity, int bottom) {
        // The popup is anchored to the first child of the content frame. The int argument is used
        // as the gravity, with zero x and y offsets.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        popupWindow.showAtLocation(view, bottom, 0, 0);
    }

    public static View popWindowCommon(Activity activity, int id) {
        View view = View.inflate(activity, id, null);

        // The popup is full width and as tall as its content. A non-null background together with
        // focusable and outside-touchable lets a tap outside or the back key dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        return view;
    }

    /**
     * 关闭popupWindow
     */
    public static void dismissPopupWindow() {
        // Does nothing when no popup has been created or it is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static PopupWindow getPopWindow() {
        return popupWindow;
    }

}
