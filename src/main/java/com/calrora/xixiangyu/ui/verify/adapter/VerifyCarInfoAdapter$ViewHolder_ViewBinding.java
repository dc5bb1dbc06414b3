/*
 * ButterKnife view binding for VerifyCarInfoAdapter.ViewHolder. The constructor finds ten views in
 * the item view by id and assigns them to the holder's fields, throwing if any view is missing or
 * has the wrong type. unbind clears those fields and can succeed only once, because it nulls the
 * stored target.
 */
package com.calrora.xixiangyu.ui.verify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class VerifyCarInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder filled by the constructor. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private VerifyCarInfoAdapter.ViewHolder target;

    @UiThread
    public VerifyCarInfoAdapter$ViewHolder_ViewBinding(VerifyCarInfoAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws with the quoted field description when the id is absent or
        // the view is not of the requested class.
        target.number = Utils.findRequiredViewAsType(source, R.id.tv_car_info_position, "field 'number'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.iv_car_info_delete, "field 'delete'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.iv_car_info_logo, "field 'logo'", ImageView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.tv_car_info_company, "field 'company'", TextView.class);
        target.model = Utils.findRequiredViewAsType(source, R.id.tv_car_info_model, "field 'model'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tv_car_info_status, "field 'status'", TextView.class);
        // line is looked up as a plain View, so only its presence is checked, not its type.
        target.line = Utils.findRequiredView(source, R.id.view_car_info_line, "field 'line'");
        target.tag = Utils.findRequiredViewAsType(source, R.id.tv_car_info_image_tag, "field 'tag'", TextView.class);
        target.imageIn = Utils.findRequiredViewAsType(source, R.id.iv_car_info_in, "field 'imageIn'", ImageView.class);
        target.imageOut = Utils.findRequiredViewAsType(source, R.id.iv_car_info_out, "field 'imageOut'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyCarInfoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind call reaches
        // the state check and throws.
        this.target = null;

        target.number = null;
        target.delete = null;
        target.logo = null;
        target.company = null;
        target.model = null;
        target.status = null;
        target.line = null;
        target.tag = null;
        target.imageIn = null;
        target.imageOut = null;
    }
}
