package com.calrora.xixiangyu.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import b.e.a.b.B;

import com.chad.library.a.a.l;
import com.chad.library.a.a.p;
import com.calrora.xixiangyu.R;

import java.util.List;

public class CityLocalTypeAdapter extends l<String, p> {

    public CityLocalTypeAdapter( @Nullable List<String> data) {
        super(R.layout.item_city_local_type_ly, data);
    }



    @Override
    protected void convert(p helper, String item) {
        CardView cardView = helper.getView(R.id.cardView);
        
        TextView describe = helper.getView(R.id.describe);
        describe.setText(item);


        // Reset on every bind so a recycled card does not keep an earlier selected state.
        cardView.setSelected(false);
        B.e(cardView).subscribe(o->{

        });
    }
}
