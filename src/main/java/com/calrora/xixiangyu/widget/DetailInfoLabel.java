/*
 * Shows a titled group of text tags that wrap over several lines, with a fill or edit button for
 * the profile owner. The constructor reads the title, the tag styling and the spacing from layout
 * attributes. setLabels rebuilds one TextView per label inside the FlowLayout using those values,
 * and getButton lets callers handle the button.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.List;

public class DetailInfoLabel extends ConstraintLayout {

    private FlowLayout flowLayout;
    private TextView button;
    private TextView noneView;


    /**
     * Styling copied onto each tag in setLabels; all of these stay 0 when the view is built
     * without attributes.
     */
    private int tagBackground;
    private int tagTextColor;
    private float tagTextSize;

    private int paddingLeft;
    private int paddingRight;
    private int lineSpacing;
    private int itemSpacing;

    public DetailInfoLabel(Context context) {
        this(context, null);
    }

    public DetailInfoLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailInfoLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_detail_info_label, this, true);

        TextView textView = findViewById(R.id.tv_detail_label_tag);
        flowLayout = findViewById(R.id.fl_detail_label);
        button = findViewById(R.id.tv_detail_label_button);
        noneView = findViewById(R.id.tv_detail_label_none);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailInfoLabel);
            textView.setText(typedArray.getString(7));
            textView.setTextColor(typedArray.getColor(0, ContextCompat.getColor(context, R.color.text999)));
            tagBackground = typedArray.getResourceId(1, R.drawable.bg_detail_label_default);
            tagTextColor = typedArray.getColor(8, ContextCompat.getColor(context, R.color.text333));
            // The 12sp default is converted to pixels here and applied later with COMPLEX_UNIT_PX,
            // so the size is scaled only once.
            tagTextSize = typedArray.getDimension(9, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0F, context.getResources().getDisplayMetrics()));
            paddingLeft = typedArray.getDimensionPixelSize(5, DisplayUtils.dpToPx(12.0F));
            lineSpacing = typedArray.getDimensionPixelSize(6, DisplayUtils.dpToPx(4.0F));
            paddingRight = typedArray.getDimensionPixelSize(4, DisplayUtils.dpToPx(12.0F));
            itemSpacing = typedArray.getDimensionPixelSize(3, DisplayUtils.dpToPx(4.0F));
            noneView.setText(typedArray.getString(10));
            typedArray.recycle();
        }
    }

    public void setLabels(List<String> labels, boolean isOwener) {

        // Clearing first means each call replaces the tags instead of adding to those from an
        // earlier call.
        flowLayout.removeAllViews();

        if (labels == null || labels.isEmpty()) {
            // A null or empty list shows the none text and 填写 to the owner, and hides the whole
            // group from anyone else.
            if (isOwener) {
                noneView.setVisibility(VISIBLE);
                button.setText("填写");
            } else {
                setVisibility(GONE);
            }
            return;
        }
        // From here the list has at least one label, so a view hidden earlier is shown again.
        setVisibility(VISIBLE);
        noneView.setVisibility(GONE);
        if (isOwener) {
            button.setVisibility(VISIBLE);
            button.setText("修改");
        } else {
            button.setVisibility(GONE);
        }
        // No scheduler is set, so the list is walked synchronously on the calling thread and the
        // tags appear in list order.
        Flowable.fromIterable(labels)
                .subscribe((Consumer<String>) label -> {
                    TextView tagView = new TextView(getContext());
                    // LinearLayout.LayoutParams extends MarginLayoutParams, so FlowLayout counts
                    // the 2dp margin on each side when it measures and places each 24dp-high tag.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(24.0F));
                    layoutParams.setMargins(DisplayUtils.dpToPx(2.0F), DisplayUtils.dpToPx(2.0F), DisplayUtils.dpToPx(2.0F), DisplayUtils.dpToPx(2.0F));

                    tagView.setLayoutParams(layoutParams);
                    tagView.setTextColor(tagTextColor);
                    tagView.setGravity(Gravity.CENTER);
                    tagView.setBackgroundResource(tagBackground);
                    // tagTextSize is already in pixels, which is why the pixel unit is used here.
                    tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);

                    tagView.setPadding(paddingLeft, 0, paddingRight, 0);
                    tagView.setText(label);
                    flowLayout.addView(tagView);
                });

    }

    /**
     * The button's text, 填写 or 修改, tells a click handler which case it is in.
     */
    public TextView getButton() {
        return button;
    }
}
