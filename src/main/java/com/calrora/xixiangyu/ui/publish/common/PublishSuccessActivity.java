/*
 * Shows the gift-registration hint for an invitation, with the recipient name and two refund
 * notes, and opens the gift-adding screen. The "indentId" and "name" extras set by start are read
 * directly from the intent in initData2.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.ui.gift.activity.AddGiftActivity;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class PublishSuccessActivity extends BaseSimpleActivity {

    @BindView(R.id.toolbar_publish_success)
    BaseTitleToolbar toolbar;
    @BindView(R.id.tv_publish_success_tip)
    TextView tip;
    @BindView(R.id.tv_publish_success_tip1)
    TextView tip1;
    @BindView(R.id.tv_publish_success_tip2)
    TextView tip2;
    @BindView(R.id.tv_publish_success_add)
    TextView button;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_success;
    }

    public static void start(Context context, String indentId, String name) {
        context.startActivity(new Intent(context, PublishSuccessActivity.class)
                .putExtra("indentId", indentId)
                .putExtra("name", name));
    }

    @Override
    protected void initData2() {
        tip.setText("送礼物给" + getIntent().getStringExtra("name"));
        toolbar.setTitle("带礼物报名");
        toolbar.setNavigationOnClickListener(this);

        // Html.fromHtml renders the font color tags so the highlighted phrases in each refund note
        // appear in the accent color.
        tip1.setText(Html.fromHtml("•  若女生<font color='#8ED6FF'>两周</font>内未回复您，礼物<font color='#8ED6FF'>全额退回</font>"));
        tip2.setText(Html.fromHtml("•  若礼物被对方<font color='#8ED6FF'>拒绝</font>礼物<font color='#8ED6FF'>全额退回</font>"));

        RxView.clicks(button).subscribe(obj -> {
            // Passes mode 2 and the invitation id on, then finishes, so back from the gift screen
            // skips this page.
            AddGiftActivity.start(activity, 2, getIntent().getStringExtra("indentId"));
            finish();
        });
    }
}
