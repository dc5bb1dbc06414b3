package com.calrora.xixiangyu.ui.main.activity;

import android.view.View;

import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;

class LabelItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final AdvancedFilterActivity activity;

    LabelItemClickListener(AdvancedFilterActivity advancedFilterActivity) {
        super();
        this.activity = advancedFilterActivity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        // A tap on a selected label clears its flag and refreshes the list.
        if (activity.labelItems.get(i).isSelect()) {
            activity.labelItems.get(i).setSelect(false);
            activity.labelAdapter.notifyDataSetChanged();
        } else {
            int count = 0;
            for (UserPerfectLebleBean userPerfectLebleBean : activity.labelItems) {
                if (userPerfectLebleBean.isSelect()) {
                    count++;
                }
            }
            // At most 3 labels can be selected; a fourth tap shows a toast and changes nothing.
            if (count >= 3) {
                ToastUtil.showShortToast("最多只能选择3个标签");
                return;
            }
            activity.labelItems.get(i).setSelect(true);
            activity.labelAdapter.notifyDataSetChanged();
        }

        // Selected codes are joined in list order with a trailing "|" that is then removed,
        // for example A and C giving "A|C". The string is empty when no label is selected.
        StringBuffer stringBuffer = new StringBuffer();
        for (UserPerfectLebleBean userPerfectLebleBean2 : activity.labelItems) {
            if (userPerfectLebleBean2.isSelect()) {
                stringBuffer.append(userPerfectLebleBean2.getLabelCode());
                stringBuffer.append("|");
            }
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        activity.filterResult.setUserLabel(stringBuffer.toString());
    }
}
