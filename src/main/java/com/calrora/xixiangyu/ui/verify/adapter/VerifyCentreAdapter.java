/*
 * BaseQuickAdapter for the verification centre list. Each VerifyBean fills in the number, title
 * and icon. Its status string, parsed as an integer, decides how the card, the success mark and
 * the arrow label look. The arrow's layout text and colours are saved on the view at first bind so
 * a recycled row can restore them.
 */
package com.calrora.xixiangyu.ui.verify.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.verify.bean.VerifyBean;
import com.meetsl.scardview.SCardView;

import java.util.List;

public class VerifyCentreAdapter extends BaseQuickAdapter<VerifyBean, BaseViewHolder> {
    public VerifyCentreAdapter(@Nullable List<VerifyBean> data) {
        super(R.layout.item_verfy_centre, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerifyBean item) {
        SCardView cardView = helper.getView(R.id.verify_bg);
        TextView position = helper.getView(R.id.position);
        TextView title = helper.getView(R.id.verify_title);
        TextView success = helper.getView(R.id.verify_success);
        ImageView verifyImg = helper.getView(R.id.verify_img);
        TextView arrowFlag = helper.getView(R.id.arrow_flag);

        position.setText(item.getPosition());
        title.setText(item.getVerifyTile());
        verifyImg.setImageResource(item.getVerifyImg());
        // The tag is keyed by the view's own id and holds {text, colour list} from the layout. It
        // is stored only once per view, so later binds still see the original values after the
        // text has been changed.
        if (arrowFlag.getTag(R.id.arrow_flag) == null) {
            arrowFlag.setTag(R.id.arrow_flag, new Object[]{arrowFlag.getText(), arrowFlag.getTextColors()});
        }

        // The status must be an integer string, because parseInt throws on null or non-numeric
        // text. Values other than -1 to 2 fall to default, which leaves the views as the previous
        // bind left them.
        switch (Integer.parseInt(item.getVerifyStatus())) {
            // -1 unselects the card and restores the arrow's saved layout text and colour.
            case -1:
                cardView.setSelected(false);
                success.setVisibility(View.GONE);
                arrowFlag.setVisibility(View.VISIBLE);
                arrowFlag.setSelected(false);
                Object[] arrowDefaults = (Object[]) arrowFlag.getTag(R.id.arrow_flag);
                arrowFlag.setText((CharSequence) arrowDefaults[0]);
                arrowFlag.setTextColor((ColorStateList) arrowDefaults[1]);
                break;
            case 0:
                //审核中
                cardView.setSelected(true);
                success.setVisibility(View.GONE);
                arrowFlag.setVisibility(View.VISIBLE);
                arrowFlag.setTextColor(Color.parseColor("#fb8a4d"));
                arrowFlag.setText("审核中");
                break;
            case 1:
                // 1 shows the success mark and hides the arrow entirely.
                cardView.setSelected(true);
                success.setVisibility(View.VISIBLE);
                arrowFlag.setVisibility(View.GONE);
                break;
            // 2 shows "审核失败" in the layout's default colour.
            case 2:
                cardView.setSelected(false);
                success.setVisibility(View.GONE);
                arrowFlag.setVisibility(View.VISIBLE);
                arrowFlag.setSelected(false);
                arrowFlag.setTextColor((ColorStateList) ((Object[]) arrowFlag.getTag(R.id.arrow_flag))[1]);
                arrowFlag.setText("审核失败");
                break;
            default:
                break;
        }

    }
}
