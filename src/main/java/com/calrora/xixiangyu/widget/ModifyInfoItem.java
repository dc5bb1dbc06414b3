/*
 * Form row made of a tag, a clickable area, and either a text field or a flow of label chips. XML
 * attributes set the tag, the hint and a label mode; mode 0 hides the chips at construction.
 * clicks() exposes taps on the clickable area only. setLabels switches between text and chips and
 * rebuilds the chips on each call, while getContent and setContent read and write the text.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.List;

public class ModifyInfoItem extends ConstraintLayout {

    TextView tagView;
    FrameLayout clickArea;
    TextView contentView;
    FlowLayout labelsLayout;
    ImageView arrowView;

    /**
     * Read from styleable index 2; only the value 0 changes anything, by hiding the labels layout.
     */
    private int labelMode;

    public ModifyInfoItem(Context context) {
        this(context, null);
    }

    public ModifyInfoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModifyInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_modify_info_item, this, true);
        tagView = this.findViewById(R.id.tv_modify_item_tag);
        clickArea =  this.findViewById(R.id.fl_modify_item);
        contentView =  this.findViewById(R.id.tv_modify_item_content);
        labelsLayout =  this.findViewById(R.id.fl_modify_item_labels);
        arrowView =  this.findViewById(R.id.iv_modify_item_right);

        // custom attribute
        if (attrs != null) {
            // Styleable indices are read as 0 for the content hint, 1 for the tag text and 2 for
            // the label mode.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ModifyInfoItem);
            labelMode = a.getInteger(2, 0);

            tagView.setText(a.getString(1));

            if (labelMode == 0) {
                labelsLayout.setVisibility(GONE);
            }
            contentView.setHint(a.getString(0));
            a.recycle();
        }
    }

    public Observable<Object> clicks() {
        // Only the FrameLayout click area emits these events, not the whole row.
        return RxView.clicks(clickArea);
    }

    public String getContent() {
        // Returns null for empty text, otherwise the trimmed string, so " abc " gives "abc" and "
        // " gives an empty string rather than null.
        return TextUtils.isEmpty(contentView.getText()) ? null : contentView.getText().toString().trim();
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setLabels(List<String> labels) {
        // A null or empty list shows the text field with the "请选择" hint and hides the chips.
        if (labels == null || labels.isEmpty()) {
            contentView.setHint("请选择");
            contentView.setVisibility(VISIBLE);
            labelsLayout.setVisibility(GONE);
        } else {
            contentView.setVisibility(GONE);
            labelsLayout.setVisibility(VISIBLE);
            // Clears the old chips first, so repeated calls replace the chips instead of appending
            // to them.
            labelsLayout.removeAllViews();

          // With no scheduler, the Flowable runs synchronously on the calling thread, so chips are
          // added in list order before setLabels returns.
          Flowable.fromIterable(labels)
                .map(label -> {
                    TextView textView = new TextView(getContext());
                    // Each chip is 24dp tall, as wide as its text, with a 2dp margin on every
                    // side.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        DisplayUtils.dpToPx(24));
                    lp.setMargins(DisplayUtils.dpToPx(2),
                        DisplayUtils.dpToPx(2),
                        DisplayUtils.dpToPx(2),
                        DisplayUtils.dpToPx(2)
                    );
                    textView.setLayoutParams(lp);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text666));
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.bg_detail_label_default);
                    // A plain float size is taken as sp, so chips use 12sp text.
                    textView.setTextSize(12);
                    textView.setPadding(DisplayUtils.dpToPx(4),0,DisplayUtils.dpToPx(4),0);
                    textView.setText(label);
                    return textView;
                })
              .subscribe((Consumer<TextView>) this.labelsLayout::addView);
        }
    }
}
