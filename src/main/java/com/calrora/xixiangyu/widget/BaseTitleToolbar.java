/*
 * A compound title bar that inflates base_title_toolbar into itself and gives access to its
 * toolbar, title, city text, menu text, menu icon and divider line. XML attributes set their first
 * icons, colors, texts and visibility; afterwards the getters and setters work on the same views
 * directly.
 */
package com.calrora.xixiangyu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.calrora.xixiangyu.R;

public class BaseTitleToolbar extends RelativeLayout {
    private Toolbar toolbar;
    private TextView titleView;
    private TextView menuText;
    private ImageView menuIcon;
    private View lineView;
    private View menuLayout;
    private TextView cityView;

    public BaseTitleToolbar(Context context) {
        this(context, null);
    }

    public BaseTitleToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every constructor chains to this one, so the view fields are set before any getter or
        // setter runs.
        initViews(context, attrs);
    }

    private void initViews(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.base_title_toolbar, this, true);
        titleView = findViewById(R.id.center_title_toolbar);
        cityView = findViewById(R.id.center_city_toolbar);
        toolbar = findViewById(R.id.title_bar);
        lineView = findViewById(R.id.line_ly);
        menuLayout = findViewById(R.id.menu_ly);
        menuText = findViewById(R.id.iv_menu);
        menuIcon = findViewById(R.id.toolbar_menu);

        // Without attrs nothing is styled, and the views keep what the layout gives them.
        if (attrs != null) {
            // The numbers below are positions in the BaseTitleToolbar styleable array and must
            // match its declared attribute order; each call's second argument is used when the
            // attribute is absent.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleToolbar);
            toolbar.setNavigationIcon(ta.getResourceId(7, R.mipmap.ic_back_black));
            menuIcon.setImageResource(ta.getResourceId(5, R.drawable.menu_icon));
            titleView.setTextColor(ta.getColor(9, 0xFF333333));
            menuText.setTextColor(ta.getColor(4, 0xFF333333));
            cityView.setTextColor(ta.getColor(1, 0xFF333333));

            // The divider line and menu icon stay hidden unless their attributes are true.
            lineView.setVisibility(ta.getBoolean(2, false) ? VISIBLE : GONE);
            menuIcon.setVisibility(ta.getBoolean(6, false) ? VISIBLE : GONE);

            String title = ta.getString(8);
            String text = ta.getString(3);
            String cityText = ta.getString(0);

            // A missing or empty string leaves the layout's own text in place instead of blanking
            // it.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(text)) {
                menuText.setText(text);
            }
            if (!TextUtils.isEmpty(cityText)) {
                cityView.setText(cityText);
            }
            // recycle releases the TypedArray for reuse, so no value may be read from ta after it.
            ta.recycle();
        }
    }

    public TextView getCityView() {
        return cityView;
    }

    public CharSequence getMenu() {
        return menuText.getText();
    }

    public ImageView getMenuIcon() {
        return menuIcon;
    }

    public TextView getMenuText() {
        return menuText;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public Toolbar getTitleBar() {
        return toolbar;
    }

    public void setCity(CharSequence text) {
        cityView.setText(text);
    }

    /**
     * id is a string resource id, resolved by TextView.setText(int).
     */
    public void setMenu(int id) {
        menuText.setText(id);
    }

    public void setMenu(CharSequence text) {
        menuText.setText(text);
    }

    public void setMenuColor(int color) {
        menuText.setTextColor(color);
    }

    public void setMenuIcon(int resId) {
        menuIcon.setImageResource(resId);
    }

    public void setMenuOnClickListener(OnClickListener l) {
        // The listener goes on menuLayout, the container from R.id.menu_ly, not on menuText or
        // menuIcon.
        menuLayout.setOnClickListener(l);
    }

    public void setNavigationIcon(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    public void setNavigationOnClickListener(Activity activity) {
        // Navigation clicks finish the given activity, which the listener keeps a reference to
        // while it is set.
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }

    /**
     * id is a string resource id, as in setMenu(int).
     */
    public void setTitle(int id) {
        titleView.setText(id);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }
}
