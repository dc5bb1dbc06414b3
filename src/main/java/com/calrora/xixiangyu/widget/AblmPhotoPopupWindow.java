/*
 * A popup with two text views whose clicks go to a PhotoTypeListener, pictures to onPicturesClick
 * and videos to onVideosClick.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;

public class AblmPhotoPopupWindow extends BasePopupWindow {
    @BindView(R.id.pictures)
    TextView pictures;
    @BindView(R.id.videos)
    TextView videos;
    PhotoTypeListener listener;

    public AblmPhotoPopupWindow(Context context) {
        super(context);
        // The listener field is read when a click arrives, not here, so setListener can come after
        // construction; pictures and videos must already be bound once super returns.
        RxView.clicks(pictures).subscribe(o -> listener.onPicturesClick());
        RxView.clicks(videos).subscribe(o -> listener.onVideosClick());
    }

    public void setListener(PhotoTypeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_abulm_layout;
    }

    public interface PhotoTypeListener {
        void onPicturesClick();

        void onVideosClick();
    }
}
