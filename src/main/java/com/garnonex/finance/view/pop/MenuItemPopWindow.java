/*
 * Builds a wrap-content, focusable popup menu whose entries are picked by a bit mask. Each item is
 * made visible and wired to the listener only when its bit is set in type, and a tap reports that
 * item's constant back. Dismissing the window calls the parent's showTransBackground(false).
 */
package com.garnonex.finance.view.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garnonex.finance.R;

public class MenuItemPopWindow extends StyleAlphaPopWindow {
    /**
     * The flags are distinct bits, so they combine with OR: type 3 (1|2) shows both items, and
     * type 2 shows only the added item.
     */
    public static final byte MENU_TYPE_PERSION = 1;
    public static final byte MENU_TYPE_ADDED = 1<<1;

    /**
     * lis may be null, in which case taps on shown items do nothing. An item whose bit is clear
     * keeps the visibility the layout gives it and gets no click listener.
     */
    public MenuItemPopWindow(Context context, byte type, MenuItemListenr lis) {
        super(LayoutInflater.from(context).inflate(R.layout.popwin_desc_top_menu_item, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable dw= context.getResources().getDrawable(R.drawable.popmenu_bg);
        this.setBackgroundDrawable(dw);
        View viewItem = getContentView().findViewById(R.id.tv_menu_person);
        if ((type & MENU_TYPE_PERSION)!=0){
            viewItem.setVisibility(View.VISIBLE);
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lis != null)
                        lis.onItem(MENU_TYPE_PERSION);
                }
            });
        }

        viewItem = getContentView().findViewById(R.id.tv_menu_added);
        if ((type & MENU_TYPE_ADDED)!=0){
            viewItem.setVisibility(View.VISIBLE);
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lis != null)
                        lis.onItem(MENU_TYPE_ADDED);
                }
            });
        }

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showTransBackground(false);
            }
        });
    }

    /**
     * Same as calling the constructor; the window is returned without being shown.
     */
    public static MenuItemPopWindow builder(Context mContext, byte type, MenuItemListenr listenr){
        MenuItemPopWindow menuItemPopWindow = new MenuItemPopWindow(mContext, type, listenr);

        return menuItemPopWindow;
    }

    public interface MenuItemListenr{
        void onItem(byte type);
    }

}
