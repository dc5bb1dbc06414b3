/*
 * Shows one certification row, made of an icon, a name text and an action button, on a profile
 * detail screen. The constructor picks a placeholder icon and hint from a type read from layout
 * attributes. updateStatus then rewrites the name, the button text and the icon from a status
 * string and from whether the viewer is the owner, and it may hide the row. setIcon and
 * setVideoCover replace the icon with a remote image. getButtonClicks turns each click into an
 * ACTION_ code by reading the button's current text, so the labels written in updateStatus and the
 * strings compared there must stay identical.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;

import io.reactivex.Observable;

public class DetailCertificationItem extends LinearLayout {

    /**
     * Codes emitted by getButtonClicks; each matches one button label, and ACTION_OTHER covers any
     * other text.
     */
    public static final int ACTION_CERTIFY = 1;
    public static final int ACTION_INVITE = 2;
    public static final int ACTION_VIEW = 3;
    public static final int ACTION_MODIFY = 4;
    public static final int ACTION_OTHER = 5;

    /**
     * Row kinds read from the first attribute of the DetailCertificationItem styleable; any value
     * outside 1 to 3 is handled like TYPE_CONTACT.
     */
    private static final int TYPE_CONTACT = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_CAR = 2;
    private static final int TYPE_IDENTITY = 3;

    private ImageView iconView;
    private TextView nameView;
    private TextView actionView;

    /**
     * Stays 0, that is TYPE_CONTACT, when the view is built without attributes.
     */
    private int type;

    public DetailCertificationItem(Context context) {
        this(context, null);
    }

    public DetailCertificationItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailCertificationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_detail_certification_item, this, true);

        iconView = findViewById(R.id.iv_detail_certification);
        nameView = findViewById(R.id.tv_detail_certification_name);
        actionView = findViewById(R.id.tv_detail_certification_button);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailCertificationItem);
            // Reads index 0 with default 0, and recycles the TypedArray at once so the pooled
            // array is returned.
            type = typedArray.getInteger(0, 0);
            typedArray.recycle();
        }

        // Only a hint is set, so the placeholder text shows until updateStatus writes real text.
        switch (this.type) {
            case TYPE_VIDEO:
                iconView.setImageResource(R.mipmap.ic_detail_video_none);
                nameView.setHint("视频未认证");
                break;
            case TYPE_CAR:
                iconView.setImageResource(R.mipmap.ic_detail_car_none);
                nameView.setHint("车辆未认证");
                break;
            case TYPE_IDENTITY:
                iconView.setImageResource(R.mipmap.ic_detail_indenty_none);
                nameView.setHint("身份未认证");
                break;
            case TYPE_CONTACT:
            default:
                nameView.setHint("微信&手机未填写");
                iconView.setImageResource(R.mipmap.ic_detail_contact_none);
                break;
        }
    }

    /**
     * @param info     content
     * @param isOwener owner to view
     */
    public void updateStatus(String info, boolean isOwener) {
        String text;
        // With no status, the owner gets the 认证 button (ACTION_CERTIFY), another viewer of a video
        // row gets 邀请认证 (ACTION_INVITE), and other rows are hidden from other viewers.
        if (TextUtils.isEmpty(info)) {
            if (isOwener) {
                text = "认证";
                actionView.setText(text);
            } else {
                if (this.type == TYPE_VIDEO) {
                    text = "邀请认证";
                    actionView.setText(text);
                } else {
                    // Hides the whole row; nothing in this class sets it visible again, so a later
                    // call with a status still leaves it hidden unless a caller shows it.
                    setVisibility(GONE);
                }
            }
        } else if (!isOwener) {
            // For other viewers, only "1" counts for video and car rows; identity and contact rows
            // show their done state for any non-empty status.
            switch (this.type) {
                case TYPE_VIDEO:
                    if (TextUtils.equals("1", info)) {
                        nameView.setText("视频已认证");
                        actionView.setText("查看");
                        Glide.with(getContext()).load(info).circleCrop().into(iconView);
                    } else {
                        text = "视频未认证";
                        nameView.setHint(text);
                        actionView.setText("邀请认证");
                    }
                    break;
                case TYPE_CAR:
                    if (TextUtils.equals("1", info)) {
                        nameView.setText("车辆已认证");
                        actionView.setText("查看");
                        iconView.setImageResource(R.mipmap.ic_detail_car_proof);
                    } else {
                        // A car row that isn't at status "1" is hidden from other viewers.
                        setVisibility(GONE);
                        return;
                    }
                    break;
                case TYPE_IDENTITY:
                    nameView.setText("身份已认证");
                    iconView.setImageResource(R.mipmap.ic_detail_indenty_proof);
                    // Removes the button for identity rows; no branch in this class makes it
                    // visible again.
                    actionView.setVisibility(GONE);
                    break;
                case TYPE_CONTACT:
                default:
                    nameView.setText("微信&手机已填写");
                    actionView.setText("查看");
                    iconView.setImageResource(R.mipmap.ic_detail_contact_proof);
                    break;
            }
        } else {
            // For the owner, video and car rows map "-1", "0" and "1" to distinct texts and any
            // other value to the last branch; for example, a car row with "0" shows 车辆审核中 with 查看,
            // so a click emits ACTION_VIEW.
            switch (this.type) {
                case TYPE_VIDEO:
                    if (TextUtils.equals("-1", info)) {
                        nameView.setHint("视频未认证");
                        actionView.setText("认证");
                    } else if (TextUtils.equals("0", info)) {
                        nameView.setText("视频审核中");
                        actionView.setText("查看");
                    } else if (TextUtils.equals("1", info)) {
                        nameView.setText("视频已认证");
                        actionView.setText("查看");
                        Glide.with(getContext()).load(info).circleCrop().into(iconView);
                    } else {
                        // Any status other than "-1", "0" or "1" ends here and offers 认证 again,
                        // which emits ACTION_CERTIFY.
                        nameView.setHint("视频认证未通过");
                        actionView.setText("认证");
                    }
                    break;
                case TYPE_CAR:
                    if (TextUtils.equals("-1", info)) {
                        nameView.setHint("车辆未认证");
                        actionView.setText("认证");
                    } else if (TextUtils.equals("0", info)) {
                        nameView.setText("车辆审核中");
                        actionView.setText("查看");
                    } else if (TextUtils.equals("1", info)) {
                        nameView.setText("车辆已认证");
                        actionView.setText("查看");
                        iconView.setImageResource(R.mipmap.ic_detail_car_proof);
                    } else {
                        nameView.setHint("车辆认证未通过");
                        actionView.setText("认证");
                    }
                    break;
                case TYPE_IDENTITY:
                    nameView.setText("身份已认证");
                    actionView.setText("已认证");
                    iconView.setImageResource(R.mipmap.ic_detail_indenty_proof);
                    actionView.setVisibility(GONE);
                    break;
                case TYPE_CONTACT:
                default:
                    nameView.setText("微信&手机已填写");
                    // This is the only branch that writes 修改, so it is the only source of
                    // ACTION_MODIFY.
                    actionView.setText("修改");
                    iconView.setImageResource(R.mipmap.ic_detail_contact_proof);
                    break;
            }
        }
    }

    public void setIcon(String url) {
        // An empty url leaves the current icon in place, such as the constructor's placeholder.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The path is resolved by ImageUrls.getFullImageUrl, and a failed load shows
        // ic_mood_image_error.
        Glide.with(getContext()).load(ImageUrls.getFullImageUrl(url)).error(R.mipmap.ic_mood_image_error).circleCrop().into(iconView);
    }

    public void setVideoCover(String cover) {
        if (TextUtils.isEmpty(cover)) {
            return;
        }
        // Glide applies circleCrop only to the loaded image, not to the error drawable, so the
        // error bitmap is made circular here to match.
        Bitmap errorBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_mood_image_error);
        RoundedBitmapDrawable errorDrawable = RoundedBitmapDrawableFactory.create(getResources(), errorBitmap);
        errorDrawable.setCircular(true);
        // The result goes to a VicinityVideoTarget built with this row and the icon view, rather
        // than straight into iconView.
        Glide.with(getContext()).load(ImageUrls.getFullImageUrl(cover))
                .error(errorDrawable)
                .circleCrop()
                .into(new VicinityVideoTarget(this, iconView));
    }

    public Observable<Integer> getButtonClicks() {
        // The label is read when each click happens, not at subscription, so the emitted code
        // follows the latest updateStatus call.
        return RxView.clicks(actionView).map(old -> {
            if ("认证".equals(actionView.getText().toString())) {
                return ACTION_CERTIFY;
            }
            if ("邀请认证".equals(actionView.getText().toString())) {
                return ACTION_INVITE;
            }
            if ("查看".equals(actionView.getText().toString())) {
                return ACTION_VIEW;
            }
            if ("修改".equals(actionView.getText().toString())) {
                return ACTION_MODIFY;
            }
            return ACTION_OTHER;
        });
    }
}
