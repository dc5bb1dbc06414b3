/*
 * Renders plain strings as RoundTextView tags in a flow layout. Each tag is inflated from
 * item_label_view and found by tag_text. convert sets the text and one color for both text and
 * stroke: "#8ED6FF" when gender equals "1", and "#F9989F" for any other value or null.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class StringTagAdapter extends BaseTagAdapter<String,
        RoundTextView> {

    private String gender;

    public StringTagAdapter(Context context, String gender) {
        super(context);
        this.gender = gender;
    }

    @Override
    protected void convert(RoundTextView view, String bean, int position) {
        view.setText(bean);
        // A single parsed color feeds both the text and the stroke, so the tag keeps one color.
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
