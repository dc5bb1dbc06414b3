/*
 * Profile row that shows either a hint text or a flow of rounded label chips, with a right arrow
 * that can be hidden and an Observable of row clicks. The constructor inflates
 * view_update_info_item into itself and finds the three child views; a mode attribute of 0 starts
 * with the labels hidden. showLabels switches between the hint and the labels, building one
 * fixed-size chip per label, colored by the sex code. setLabels takes that code from UserPrefs.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.model.cache.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 资料项：展示标签列表，可隐藏右侧箭头
 */
public class UpdateInfoItem extends RelativeLayout {

  FlowLayout labelsLayout;
  ImageView rightArrow;
  TextView tipDesc;
  /**
   * Read from index 2 of the ModifyInfoItem styleable; 0 is also the value when the attribute is
   * absent.
   */
  private int mode;

    public UpdateInfoItem(Context context) {
        this(context, null);
    }

    public void setArrowVisible(boolean visible) {
        rightArrow.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Emits once for each click on the whole row.
     */
    public Observable<Object> clicks() {
      return RxView.clicks(this);
    }

    public void setLabels(List<String> labels) {
        // UserPrefs.getSex() supplies the code that picks the chip color.
        showLabels(labels, UserPrefs.getSex());
    }

    public void setTipDecHint(String tip) {
        tipDesc.setHint(tip);
    }

    public UpdateInfoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void showLabels(List<String> labels, String sex) {

        // A null or empty list shows the hint in place of the labels; old chips stay in the hidden
        // layout.
        if (labels == null || labels.isEmpty()) {
            labelsLayout.setVisibility(GONE);
            tipDesc.setVisibility(VISIBLE);
        } else {
            tipDesc.setVisibility(GONE);
            labelsLayout.setVisibility(VISIBLE);
            // Old chips are cleared first, so repeated calls replace the labels and do not append
            // to them.
            labelsLayout.removeAllViews();
            // With no scheduler, fromIterable runs map and subscribe synchronously on the calling
            // thread, so chips are added in list order before showLabels returns.
            Flowable.fromIterable(labels)
                    .map(s -> {

                        // Inflated with a null parent; the layout params set below take the place
                        // of the root's own.
                        RoundTextView textView =
                                (RoundTextView) LayoutInflater.from(getContext())
                                        .inflate(R.layout.item_info_view, null);
                        textView.getDelegate().setCornerRadius(DisplayUtils.dpToPx(15f));
                        // Only the code "1" takes the first color; any other value, including
                        // null, takes the second.
                        if (TextUtils.equals(sex, "1")) {
                            textView.getDelegate().setStrokeColor(Color.parseColor("#8ED6FF"));
                            textView.setTextColor(Color.parseColor("#8ED6FF"));
                        } else {
                            textView.getDelegate().setStrokeColor(Color.parseColor("#F9989F"));
                            textView.setTextColor(Color.parseColor("#F9989F"));
                        }

                        // Each chip is a fixed 90 x 30 dp with a 2 dp margin on every side.
                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(
                                        DisplayUtils.dpToPx(90f), DisplayUtils.dpToPx(30f));
                        params.setMargins(
                                DisplayUtils.dpToPx(2f),
                                DisplayUtils.dpToPx(2f),
                                DisplayUtils.dpToPx(2f),
                                DisplayUtils.dpToPx(2f));
                        textView.setLayoutParams(params);
                        textView.setGravity(Gravity.CENTER);
                        // A plain setTextSize value is in sp.
                        textView.setTextSize(13f);
                        textView.setText(s);
                        return textView;
                    })
                    .subscribe((Consumer<RoundTextView>) v -> labelsLayout.addView(v));
        }
    }

    public UpdateInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the layout's views under this RelativeLayout, so the findViewById
        // calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_update_info_item, this, true);
        labelsLayout = findViewById(R.id.fl_modify_item_labels);
        rightArrow = findViewById(R.id.iv_modify_item_right);
        tipDesc = findViewById(R.id.tip_dec);

        // Without attrs, as when built from code, mode stays 0 but the labels are not hidden here.
        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.ModifyInfoItem);
            mode = typedArray.getInteger(2, 0);
            if (mode == 0) {
                labelsLayout.setVisibility(GONE);
            }
            typedArray.recycle();
        }
    }

}
