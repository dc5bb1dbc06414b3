/*
 * Shows a list of nearby users with a filter header as the first row. Data position 0 always gets
 * the header layout and its item is not read; every other position binds a VicinityUserBean into
 * avatar, text and badge views. The header is built from the shared filters list, which is split
 * by key into sex, order and type beans. Its click handlers write each choice back into the beans'
 * FilterItemBean def flags, then hand the whole list to the OnFilterChangedListener. Choosing a
 * sex also clears the type choices and rebinds the type row, because the female choice swaps the
 * vip button for the real button.
 */
package com.calrora.xixiangyu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.system.FilterItemBean;
import com.calrora.xixiangyu.model.bean.system.HomeFilterBean;
import com.calrora.xixiangyu.model.bean.user.VicinityUserBean;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.CertificationFlagLayout;
import com.calrora.xixiangyu.widget.CertificationImagView;
import com.calrora.xixiangyu.widget.CustomRoundAngleImageView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.VIPLayout;

import java.util.List;

public class VicinityUserAdapter extends BaseMultiItemQuickAdapter<VicinityUserBean, BaseViewHolder> {
    private final int typeLocal = 1;
    private final int typeLocalType = 2;
    /**
     * The caller's full filter list. bindFilters reads it on every header bind, and the same list
     * goes to the listener, so the listener sees exactly the edits made to its beans.
     */
    List<HomeFilterBean> filters;
    /**
     * Beans found by key on the last header bind. They are never reset to null, so a key missing
     * from a later list keeps the bean from an earlier one; the click handlers read typeFilter and
     * sexFilter from here.
     */
    HomeFilterBean sexFilter = null, orderFilter = null, typeFilter = null;

    public VicinityUserAdapter(@Nullable List<VicinityUserBean> data, List<HomeFilterBean> filters) {
        super(data);

        addItemType(typeLocal, R.layout.item_city_local);
        addItemType(typeLocalType, R.layout.item_city_local_type);

        this.filters = filters;

    }

    /**
     * Binds the two sex buttons: value "2" fills the female button and any other value the male
     * one, each selected when its item's def is true. A null bean or list leaves the texts and
     * selection unchanged.
     */
    private void bindSexFilter(BaseViewHolder helper, HomeFilterBean bean) {
        View ly_female_filter = helper.getView(R.id.ly_female_filter);
        View ly_male_filter = helper.getView(R.id.ly_male_filter);
        TextView female_filter = (TextView) helper.getView(R.id.female_filter);
        TextView male_filter = (TextView) helper.getView(R.id.male_filter);

        if (bean != null && bean.getList() != null) {
            for (FilterItemBean item : bean.getList()) {
                if (TextUtils.equals(item.getValue(), "2")) {
                    female_filter.setText(item.getText());
                    ly_female_filter.setSelected(item.isDef());
                } else {
                    male_filter.setText(item.getText());
                    ly_male_filter.setSelected(item.isDef());
                }
            }
        }

        // In a required filter, a click on the already selected button is ignored and returns
        // before anything is written or reported; otherwise the click toggles. Turning one button
        // on always turns the other off, so at most one sex is selected.
        RxView.clicks(ly_female_filter).subscribe(o -> {
            if (bean.isRequired()) {
                if (ly_female_filter.isSelected())
                    return;
                else {
                    ly_female_filter.setSelected(true);
                    ly_male_filter.setSelected(false);
                }
            } else {
                if (ly_female_filter.isSelected()) {
                    ly_female_filter.setSelected(false);
                } else {
                    ly_female_filter.setSelected(true);
                    ly_male_filter.setSelected(false);
                }
            }
            // Copies the view state back into the bean: value "1" takes the male button's state
            // and every other value the female button's state.
            for (FilterItemBean item : bean.getList()) {
                if (TextUtils.equals(item.getValue(), "1")) {
                    item.setDef(ly_male_filter.isSelected());
                } else {
                    item.setDef(ly_female_filter.isSelected());
                }
            }

            // A sex change drops every type choice and rebinds the type row so the vip/real swap
            // follows the new sex. For example, picking female makes isRealFilterSelected true, so
            // vip is hidden and real is shown, both unselected.
            for (FilterItemBean item : typeFilter.getList()) {
                item.setDef(false);
            }
            bindNewFilter(helper, typeFilter, sexFilter);

            notifyFilterChanged();
        });

        // Same logic as the female handler, with the roles of the two buttons swapped.
        RxView.clicks(ly_male_filter).subscribe(o -> {
            if (bean.isRequired()) {
                if (ly_male_filter.isSelected())
                    return;
                else {
                    ly_male_filter.setSelected(true);
                    ly_female_filter.setSelected(false);
                }
            } else {
                if (ly_male_filter.isSelected()) {
                    ly_male_filter.setSelected(false);
                } else {
                    ly_male_filter.setSelected(true);
                    ly_female_filter.setSelected(false);
                }
            }
            for (FilterItemBean item : bean.getList()) {
                if (TextUtils.equals(item.getValue(), "1")) {
                    item.setDef(ly_male_filter.isSelected());
                } else {
                    item.setDef(ly_female_filter.isSelected());
                }
            }

            for (FilterItemBean item : typeFilter.getList()) {
                item.setDef(false);
            }
            bindNewFilter(helper, typeFilter, sexFilter);

            notifyFilterChanged();
        });
    }

    /**
     * Only swaps the list reference; the header picks it up the next time row 0 is bound.
     */
    public void setFilters(List<HomeFilterBean> filters) {
        this.filters = filters;
    }

    @Override
    protected void convert(BaseViewHolder helper, VicinityUserBean item) {

        // The header is rebuilt entirely from filters, so the bean at this position is never read.
        if (helper.getItemViewType() == typeLocalType) {
            bindFilters(helper);

        } else {
            CustomRoundAngleImageView roundImageView = helper.getView(R.id.roundImageView);
            GlideUtils.loadMoodImage(item.getAvatar(), roundImageView);


            helper.setText(R.id.nickname, item.getNickname());
            helper.setText(R.id.describe, item.getIntroduce());
            helper.setText(R.id.createTime, item.getMark());

            GenderLayout genderLayout = helper.getView(R.id.iv_gender);
            VIPLayout vipLayout = helper.getView(R.id.iv_vip);
            CertificationFlagLayout iv_certification = helper.getView(R.id.iv_certification);
            CertificationImagView iv_video_certification = helper.getView(R.id.iv_video_certification);
            ImageView car_rerify = helper.getView(R.id.car_rerify);

            genderLayout.setGenderInfo(item.getSex(), item.getAge());
            vipLayout.setVipInfo(item.getVipType());

            // RxView.visibility returns an RxJava Consumer whose accept declares Exception, hence
            // the catch. Passing false hides the view as GONE.
            try {
                RxView.visibility(car_rerify).accept(!TextUtils.isEmpty(item.getCarIcon()));
                RxView.visibility(vipLayout).accept(CommonUtils.isLicenseValid(item.getVipType(), item.getVipValidDate()));
                // The real-name flag shows only when isReal is "1" and there is no video id. A
                // non-empty video id shows the video badge instead, so the two certification
                // badges never appear together.
                RxView.visibility(iv_certification).accept(TextUtils.equals(item.getIsReal(), "1") && TextUtils.isEmpty(item.getVideoId()));
                RxView.visibility(iv_video_certification).accept(!TextUtils.isEmpty(item.getVideoId()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Picks the sex, orderType and type beans by key; if a key repeats, the last match wins.
     * bindNewFilter reads sexFilter whenever the type list holds value "1" or "2", so a type
     * filter needs a sex filter alongside it.
     */
    private void bindFilters(BaseViewHolder helper) {
        for (HomeFilterBean item : filters) {
            if (TextUtils.equals(item.getKey(), "sex"))
                sexFilter = item;
            if (TextUtils.equals(item.getKey(), "orderType"))
                orderFilter = item;
            if (TextUtils.equals(item.getKey(), "type"))
                typeFilter = item;
        }

        bindSexFilter(helper, sexFilter);
        bindOrderFilter(helper, orderFilter);
        bindNewFilter(helper, typeFilter, sexFilter);

    }

    /**
     * Passes the whole list, not just the changed bean. Nothing is reported until setListener has
     * been called.
     */
    private void notifyFilterChanged() {
        if (listener != null) {
            listener.onFilterChanged(filters);
        }
    }

    /**
     * Follows the sex row's pattern for the order buttons: value "1" drives the online button and
     * any other value the near button, both when drawing and when writing back.
     */
    private void bindOrderFilter(BaseViewHolder helper, HomeFilterBean bean) {
        View ly_online_filter = helper.getView(R.id.ly_online_filter);
        View ly_near_filter = helper.getView(R.id.ly_near_filter);
        TextView online_filter = (TextView) helper.getView(R.id.online_filter);
        TextView near_filter = (TextView) helper.getView(R.id.near_filter);

        if (bean != null && bean.getList() != null) {
            for (FilterItemBean item : bean.getList()) {
                if (TextUtils.equals(item.getValue(), "1")) {
                    online_filter.setText(item.getText());
                    ly_online_filter.setSelected(item.isDef());
                } else {
                    near_filter.setText(item.getText());
                    ly_near_filter.setSelected(item.isDef());
                }
            }
        }

        // A required order filter keeps exactly one button on once one is selected; an optional
        // one allows both to be off.
        RxView.clicks(ly_online_filter).subscribe(o -> {
            if (bean.isRequired()) {
                if (ly_online_filter.isSelected())
                    return;
                else {
                    ly_online_filter.setSelected(true);
                    ly_near_filter.setSelected(false);
                }
            } else {
                if (ly_online_filter.isSelected()) {
                    ly_online_filter.setSelected(false);
                } else {
                    ly_online_filter.setSelected(true);
                    ly_near_filter.setSelected(false);
                }
            }
            for (FilterItemBean item : bean.getList()) {
                if (TextUtils.equals(item.getValue(), "1")) {
                    item.setDef(ly_online_filter.isSelected());
                } else {
                    item.setDef(ly_near_filter.isSelected());
                }
            }
            // Order changes are reported straight away and, unlike a sex change, leave the type
            // choices alone.
            notifyFilterChanged();
        });
        RxView.clicks(ly_near_filter).subscribe(o -> {
            if (bean.isRequired()) {
                if (ly_near_filter.isSelected())
                    return;
                else {
                    ly_near_filter.setSelected(true);
                    ly_online_filter.setSelected(false);
                }
            } else {
                if (ly_near_filter.isSelected()) {
                    ly_near_filter.setSelected(false);
                } else {
                    ly_near_filter.setSelected(true);
                    ly_online_filter.setSelected(false);
                }
            }
            for (FilterItemBean item : bean.getList()) {
                if (TextUtils.equals(item.getValue(), "1")) {
                    item.setDef(ly_online_filter.isSelected());
                } else {
                    item.setDef(ly_near_filter.isSelected());
                }
            }
            notifyFilterChanged();
        });
    }

    /**
     * True when any item with value "2" in the given bean has def set. bindNewFilter passes the
     * sex bean here to choose between the real and vip buttons.
     */
    private boolean isRealFilterSelected(HomeFilterBean bean) {
        for (FilterItemBean item : bean.getList()) {
            //女：2
            if (TextUtils.equals(item.getValue(), "2") && item.isDef()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds the type row: value "3" is the new button, "2" the real button and "1" the vip button;
     * other values are skipped. Real and vip are shown in turn, never together, as decided by
     * isRealFilterSelected on sexBean.
     */
    private void bindNewFilter(BaseViewHolder helper, HomeFilterBean bean, HomeFilterBean sexBean) {
        View ly_vip_filter = helper.getView(R.id.ly_vip_filter);
        View ly_real_filter = helper.getView(R.id.ly_real_filter);
        View ly_new_filter = helper.getView(R.id.ly_new_filter);
        TextView vip_filter = (TextView) helper.getView(R.id.vip_filter);
        TextView real_filter = (TextView) helper.getView(R.id.real_filter);
        TextView new_filter = (TextView) helper.getView(R.id.new_filter);

        if (bean != null && bean.getList() != null) {
            for (FilterItemBean item : bean.getList()) {
                if (TextUtils.equals(item.getValue(), "3")) {
                    new_filter.setText(item.getText());
                    ly_new_filter.setSelected(item.isDef());
                } else if (TextUtils.equals(item.getValue(), "2")) {
                    real_filter.setText(item.getText());
                    ly_real_filter.setSelected(item.isDef());
                    ly_real_filter.setVisibility(isRealFilterSelected(sexBean) ? View.VISIBLE : View.GONE);
                } else if (TextUtils.equals(item.getValue(), "1")) {
                    vip_filter.setText(item.getText());
                    ly_vip_filter.setSelected(item.isDef());
                    ly_vip_filter.setVisibility(isRealFilterSelected(sexBean) ? View.GONE : View.VISIBLE);
                }

            }
        }

        // Vip and real each switch new off but never each other, since only one of them is visible
        // at a time.
        RxView.clicks(ly_vip_filter).subscribe(o -> {
            if (bean.isRequired()) {
                if (ly_vip_filter.isSelected())
                    return;
                else {
                    ly_vip_filter.setSelected(true);
                    ly_new_filter.setSelected(false);
                }
            } else {
                if (ly_vip_filter.isSelected()) {
                    ly_vip_filter.setSelected(false);
                } else {
                    ly_vip_filter.setSelected(true);
                    ly_new_filter.setSelected(false);
                }
            }

            // The write-back clears value "2", keeping the hidden real choice off while vip is in
            // use; value "3" and any other value follow the new button.
            for (FilterItemBean item : bean.getList()) {
                if (TextUtils.equals(item.getValue(), "1")) {
                    item.setDef(ly_vip_filter.isSelected());
                } else if (TextUtils.equals(item.getValue(), "2")) {
                    item.setDef(false);
                } else {
                    item.setDef(ly_new_filter.isSelected());
                }
            }
            notifyFilterChanged();
        });
        RxView.clicks(ly_real_filter).subscribe(o -> {
            if (bean.isRequired()) {
                if (ly_real_filter.isSelected())
                    return;
                else {
                    ly_real_filter.setSelected(true);
                    ly_new_filter.setSelected(false);
                }
            } else {
                if (ly_real_filter.isSelected()) {
                    ly_real_filter.setSelected(false);
                } else {
                    ly_real_filter.setSelected(true);
                    ly_new_filter.setSelected(false);
                }
            }

            // Mirrors the vip write-back: value "1" is cleared and "2" follows the real button.
            for (FilterItemBean item : bean.getList()) {
                if (TextUtils.equals(item.getValue(), "1")) {
                    item.setDef(false);
                } else if (TextUtils.equals(item.getValue(), "2")) {
                    item.setDef(ly_real_filter.isSelected());
                } else {
                    item.setDef(ly_new_filter.isSelected());
                }
            }
            notifyFilterChanged();
        });
        // In a required filter, new turns both vip and real off. In an optional one it turns off
        // only the button currently shown, chosen by the sex bean: real when female is on, vip
        // otherwise.
        RxView.clicks(ly_new_filter).subscribe(o -> {
            if (bean.isRequired()) {
                if (ly_new_filter.isSelected())
                    return;
                else {
                    ly_new_filter.setSelected(true);
                    ly_vip_filter.setSelected(false);
                    ly_real_filter.setSelected(false);
                }
            } else {
                if (ly_new_filter.isSelected()) {
                    ly_new_filter.setSelected(false);
                } else {
                    ly_new_filter.setSelected(true);
                    if (isRealFilterSelected(sexBean))
                        ly_real_filter.setSelected(false);
                    else
                        ly_vip_filter.setSelected(false);
                }
            }

            for (FilterItemBean item : bean.getList()) {
                if (TextUtils.equals(item.getValue(), "1")) {
                    item.setDef(ly_vip_filter.isSelected());
                } else if (TextUtils.equals(item.getValue(), "2")) {
                    item.setDef(ly_vip_filter.isSelected());
                } else {
                    item.setDef(ly_new_filter.isSelected());
                }
            }
            notifyFilterChanged();
        });
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Typing is by position, not by item, so a placeholder must occupy data index 0 for the
        // header.
        if (position == 0) return typeLocalType;
        return typeLocal;
    }

    /**
     * The single receiver of filter changes. It may stay null, in which case clicks still update
     * the beans but nothing is reported.
     */
    OnFilterChangedListener listener;

    public void setListener(OnFilterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the full filter list after each accepted click, with the def flags already updated.
     */
    public interface OnFilterChangedListener {
        void onFilterChanged(List<HomeFilterBean> filters);
    }

}
