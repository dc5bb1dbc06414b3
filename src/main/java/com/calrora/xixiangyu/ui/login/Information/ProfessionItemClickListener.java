/*
 * Handles a tap on a profession type in ProfessionalAcityvity. With a "type" extra, the tapped
 * text goes back as the "info" result and the screen closes. Without one, the profession is
 * written into the cached profile draft, step 5 is recorded and ResidentialAddressActivity opens
 * as the next screen.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;

/**
 * 职业类型点击事件处理
 */
class ProfessionItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ProfessionalAcityvity activity;

    ProfessionItemClickListener(ProfessionalAcityvity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        if (activity.getIntent().getIntExtra("type", -1) != -1) {
            Intent intent = new Intent();
            intent.putExtra("info", activity.typeAdapter.getData().get(position));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            UserPerfectInfoBean bean = SystemPrefs.getPerfectInfo();
            // With no cached draft the tap does nothing, so the flow stays on this screen.
            if (bean != null) {
                bean.setProfession(activity.typeAdapter.getData().get(position));
                SystemPrefs.setPerfectInfo(bean);
                SystemPrefs.setPerfectDataStep(5);
                ResidentialAddressActivity.start(activity.activity);
            }
        }
    }
}
