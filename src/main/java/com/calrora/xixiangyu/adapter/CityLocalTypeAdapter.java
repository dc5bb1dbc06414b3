/*
 * Turns a list of plain strings into cards from item_city_local_type_ly, one card per string, with
 * the string shown as its description text.
 */
package com.calrora.xixiangyu.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.jakewharton.rxbinding2.view.RxView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;

import java.util.List;

public class CityLocalTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CityLocalTypeAdapter( @Nullable List<String> data) {
        super(R.layout.item_city_local_type_ly, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CardView cardView = helper.getView(R.id.cardView);
        
        TextView describe = helper.getView(R.id.describe);
        describe.setText(item);


        // Each bind clears the selected state, because a recycled holder would otherwise keep the
        // highlight left by the item it showed before.
        cardView.setSelected(false);
        RxView.clicks(cardView).subscribe(o->{

        });
    }
}
