/*
 * Shows partner choices in a three-column staggered list fed by TravelPartnerAdapter, which
 * receives the partner value the caller passed in. The activity is its own item click listener. A
 * tap reads the content and type at that position, returns them as the "partner" and "sex" extras
 * with RESULT_OK, and closes the screen. start() opens it for a result.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.ui.publish.travel.adapter.TravelPartnerAdapter;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

/**
 * @description : 结伴对象
 */
public class TravelPartnerActivity extends BaseSimpleActivity implements OnItemClickListener {

    @BindView(R.id.toolbar)
    CenterTitleToolbar mToolbar;

    @BindView(R.id.rv_travel_partner)
    RecyclerView mRecyclerView;

    private TravelPartnerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_partner;
    }

    @Override
    protected void initData2() {

        // Toolbar
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setTitle("对象");
        // Leaving through the navigation icon finishes without calling setResult.
        mToolbar.setNavigationOnClickListener(v -> finish());


        // 接收传递过来的数据
        String partner = getIntent().getStringExtra("partner");

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL));
        // The adapter gets the previously chosen partner, which may be null when no extra was
        // sent.
        adapter = new TravelPartnerAdapter(activity, partner);
        // Registers this activity so onItemClick receives the tapped position.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // Content and type are read from the adapter at the same position, so the two returned
        // extras always describe the same item.
        String content = adapter.getContentAt(position);
        String type = adapter.getTypeAt(position);

        Intent intent = new Intent();
        intent.putExtra("partner", content);
        intent.putExtra("sex", type);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * The result returns to the calling activity's onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode, String partner) {
        Intent intent = new Intent(activity, TravelPartnerActivity.class);
        intent.putExtra("partner", partner);
        activity.startActivityForResult(intent, requestCode);
    }
}
