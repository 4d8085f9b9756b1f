/*
 * Builds a horizontal bar in code, adding left menu, second left menu, title and right menu as
 * children in that order, so their child positions are fixed. Menus start GONE; setMenu sets the
 * image and listener and only then shows the menu, and this class never hides it again.
 */
package com.elvedex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左菜单、第二个左菜单、标题、右菜单。菜单在设置图片前不显示。
 */
public class TitleView extends LinearLayout {

    private final ImageView mLeftMenu;
    private final ImageView mLeftMenu2;
    private final TextView mTitle;
    private final ImageView mRightMenu;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftMenu = addMenu();
        mLeftMenu2 = addMenu();
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine();
        // Zero width with weight 1 gives the title all leftover space, so the right menu stays at
        // the far end whatever the title length.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightMenu = addMenu();
    }

    private ImageView addMenu() {
        ImageView menu = new ImageView(getContext());
        menu.setVisibility(GONE);
        addView(menu);
        return menu;
    }

    private static void setMenu(ImageView menu, int resId, OnClickListener listener) {
        menu.setImageResource(resId);
        menu.setOnClickListener(listener);
        menu.setVisibility(VISIBLE);
    }

    public void setLeftMenu(int resId, OnClickListener listener) {
        setMenu(mLeftMenu, resId, listener);
    }

    public void setLeftMenu2(int resId, OnClickListener listener) {
        setMenu(mLeftMenu2, resId, listener);
    }

    public void setRightMenu(int resId, OnClickListener listener) {
        setMenu(mRightMenu, resId, listener);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
