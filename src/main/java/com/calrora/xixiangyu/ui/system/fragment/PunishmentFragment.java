/*
 * Shows a vertical list of punishment entries inflated from fragment_setting_punishment, using
 * views that PunishmentFragment_ViewBinding fills in. initData uses recyclerView, so it needs the
 * binding to have run first. The adapter starts with an empty list, and this class adds no items
 * to it.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.common.recycler.DividerDecoration;
import com.calrora.xixiangyu.ui.system.adapter.PunishmentAdapter;

import java.util.ArrayList;

public class PunishmentFragment extends BaseSimpleFragment {

    @BindView(R.id.tv_setting_punishment_tip)
    TextView safeTip;
    @BindView(R.id.rv_setting_punishment)
    RecyclerView recyclerView;


    private PunishmentAdapter adapter;

    /**
     * An empty Bundle is still set, so getArguments returns a Bundle rather than null for
     * instances built here.
     */
    public static PunishmentFragment newInstance() {
        Bundle args = new Bundle();
        PunishmentFragment fragment = new PunishmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        // 10 is only the initial capacity of the ArrayList; the list handed to the adapter is
        // empty.
        adapter = new PunishmentAdapter(context,new ArrayList<>(10));

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The divider decoration is added before the adapter is attached, so it applies to the
        // first rows drawn.
        recyclerView.addItemDecoration(new DividerDecoration(context, 1)
                .setSpacing(16));

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_setting_punishment;
    }

}
