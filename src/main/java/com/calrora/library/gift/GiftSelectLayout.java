/*
 * Gift picker view that inflates a panel with a pager, a page indicator, a balance label, a
 * recharge link and a submit button. setGiftData splits the gift list into pages of rows ×
 * columns, each a grid RecyclerView with its own GiftAdapter and click listener, and binds the
 * indicator to the pager. A tap records selectedGift and enables submit; submit and recharge
 * clicks go to the host's BottomFunctionListener. Fields are package-private so the listener
 * classes in this package can read and change them.
 */
package com.calrora.library.gift;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrora.library.R;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.roundtextview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class GiftSelectLayout extends LinearLayout {
    RoundLinearLayout bgLayout;
    ViewPager viewPager;
    MagicIndicator magicIndicator;

    TextView moneyText;
    TextView rechargeText;
    /**
     * Disabled in initView until a gift is tapped, so a fresh layout cannot report a null
     * selection on submit.
     */
    Button submitButton;

    private Context context;
    private View rootView;

    public void setBottomFunctionOnClickListener(GiftSelectLayout.BottomFunctionListener listener) {
        this.listener = listener;
    }

    public GiftSelectLayout(Context context) {
        this(context, null);
    }

    GiftSelectLayout.BottomFunctionListener listener;

    /**
     * Rebuilds everything from scratch, dropping the old pages and adapters first, so it can be
     * called again with a new list.
     */
    public void setGiftData(List<GiftBean> giftList) {
        pageViews.clear();
        adapters.clear();
        viewPager.removeAllViews();

        int pageSize = rows * columns;
        // Ceiling division with 8 gifts per page: 9 gifts give 2 pages, 8 give 1 and 0 give none.
        int pageCount = (int) Math.ceil(giftList.size() * 1.0 / pageSize);
        for (int page = 0; page < pageCount; page++) {
            RecyclerView page_view = new RecyclerView(context);
            RecyclerView.LayoutManager manager = new GridLayoutManager(context, columns);
            page_view.setNestedScrollingEnabled(false);
            page_view.setLayoutManager(manager);
            int start = page * pageSize;
            // end is clamped to the list size, so the last page may be short: with 9 gifts, page 1
            // covers index 8 only.
            int end = (page + 1) * pageSize;
            if (end > giftList.size()) {
                end = giftList.size();
            }

            List<GiftBean> subList = giftList.subList(start, end);
            // subList is a view of the caller's list; the copy is shared by this page's adapter
            // and its click listener, so a position maps to the same gift in both.
            ArrayList<GiftBean> subGifts = new ArrayList<>(subList);
            GiftAdapter adapter = new GiftAdapter(subGifts);
            page_view.setAdapter(adapter);
            adapters.add(adapter);
            pageViews.add(page_view);
            adapter.setOnItemClickListener(new GiftItemClickListener(this, subGifts));
        }
        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        int h = UIUtil.dip2px(context, 115.0);
        // The height is two 115dp rows once there are more than 4 gifts, otherwise one row; the
        // width is the screen width cached by GiftUtils.initScreenSize.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(GiftUtils.screenWidth, giftList.size() > columns ? h * rows : h);
        viewPager.setLayoutParams(layoutParams);
        // Keeps every page alive, so all adapters stay attached: 3 pages give a limit of 2.
        viewPager.setOffscreenPageLimit(pageCount - 1);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new GiftTabAdapter(this, pageCount);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void setGiftSubmitText(String text) {
        submitButton.setText(text);
    }

    GiftBean selectedGift;
    int rows = 2, columns = 4;
    ArrayList<RecyclerView> pageViews = new ArrayList<>();
    ArrayList<GiftAdapter> adapters = new ArrayList<>();

    public void setMoney(String money) {
        moneyText.setText(money);
    }

    public GiftSelectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSelectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
        // Measured here so that setGiftData, called later by the host, can read
        // GiftUtils.screenWidth.
        GiftUtils.initScreenSize(getContext());
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.gift_list_window, this, true);
        //初始化控件
        bgLayout = rootView.findViewById(R.id.gift_bg);
        viewPager = rootView.findViewById(R.id.rv_gift);
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        moneyText = rootView.findViewById(R.id.tv_gift_money);
        rechargeText = rootView.findViewById(R.id.tv_gift_recharge);
        submitButton = rootView.findViewById(R.id.tv_gift_submit);

        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        rechargeText.setOnClickListener(new RechargeClickListener(this));

        // The lv_bg_color XML attribute sets the panel background, which is transparent when the
        // attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.gift_select_layout);
        //绑定background属性
        bgLayout.getDelegate().setBackgroundColor((typedArray.getColor(R.styleable.gift_select_layout_lv_bg_color, Color.TRANSPARENT)));
        typedArray.recycle();
    }

    public interface BottomFunctionListener {
        void onSubmitClick(GiftBean giftBean);
        void onRechargeClick();
    }
}
