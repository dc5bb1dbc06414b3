/*
 * Renders UserDetailBean.Label items as RoundTextView tags in a flow layout. Each tag is inflated
 * from item_label_view and looked up by tag_text. convert writes the label name and uses one color
 * for both text and stroke: "#8ED6FF" when gender equals "1", and "#F9989F" for any other value,
 * null included.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.user.UserDetailBean;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class LabelTagAdapter extends BaseTagAdapter<UserDetailBean.Label, RoundTextView> {

    private String gender;

    public LabelTagAdapter(Context context, String gender) {
        super(context);
        this.gender = gender;
    }

    @Override
    protected void convert(RoundTextView view, UserDetailBean.Label item, int position) {
        view.setText(item.getName());
        // One parsed value feeds both the text color and the stroke color, so the tag keeps a
        // single color.
        int color = Color.parseColor(TextUtils.equals(gender, "1") ? "#8ED6FF" : "#F9989F");
        view.setTextColor(color);
        view.getDelegate().setStrokeColor(color);
    }

    @Override
    protected RoundTextView newViewHolder(View view) {
        return (RoundTextView) view.findViewById(R.id.tag_text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_label_view;
    }
}
