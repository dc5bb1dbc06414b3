/*
 * Lists the user's verification items and sends each tap to the matching verification screen. The
 * approval status is requested through HttpManager, with this activity as the callback, both
 * during setup and on every resume. Each response is parsed into a VerifyStatusBean and posted to
 * a main-looper handler as a VerifyListRefresher, and failures are posted as an ErrorToastTask.
 * The adapter is built over verifyBeans, and onItemClick reads that same list by position, so the
 * list's order must match the rows on screen.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.library.util.HttpManager;
import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.ui.verify.adapter.VerifyCentreAdapter;
import com.calrora.xixiangyu.ui.verify.bean.VerifyBean;
import com.calrora.xixiangyu.ui.verify.bean.VerifyStatusBean;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

public class VerifyCentreActivity extends BaseSimpleActivity implements BaseQuickAdapter.OnItemClickListener, HttpManager.HttpCallback {

  public static void start(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, VerifyCentreActivity.class);
    context.startActivity(intent);
  }

  @BindView(R.id.verify_centre_list)
  RecyclerView verifyCentre;
  @BindView(R.id.ctv_common)
  BaseTitleToolbar baseTitleToolbar;
  /**
   * Bound to the main looper, so tasks posted from the HTTP callbacks run on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  VerifyCentreAdapter adapter;
  /**
   * Starts empty and is handed to the adapter in initData2; onItemClick indexes into it with the
   * tapped adapter position.
   */
  ArrayList<VerifyBean> verifyBeans = new ArrayList<>();

  @Override
  protected void initData2() {
    baseTitleToolbar.setNavigationOnClickListener(this.activity);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    verifyCentre.setLayoutManager(linearLayoutManager);
    adapter = new VerifyCentreAdapter(verifyBeans);
    verifyCentre.setAdapter(adapter);
    adapter.setOnItemClickListener(this);

    HttpManager.getInstance().getApproveStatus(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_verfy_centre;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Asking again on resume refreshes the statuses after the user returns from one of the
    // verification screens.
    HttpManager.getInstance().getApproveStatus(this);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    VerifyBean verifyBean = verifyBeans.get(position);
    // A status of "1" or "0" blocks the tap; any other value, null included, lets it through to
    // the position checks.
    if (TextUtils.equals(verifyBean.getVerifyStatus(), "1") || TextUtils
        .equals(verifyBean.getVerifyStatus(), "0")) {
      return;
    }

    // The position code picks the screen, and a code other than "01", "02" or "03" makes the tap
    // do nothing.
    if (TextUtils.equals(verifyBean.getPosition(), "01")) {
      //真人认证
      RealVerifyActivity.start(activity);
    } else if (TextUtils.equals(verifyBean.getPosition(), "02")) {
      //视频验证
      if (!TextUtils.equals(verifyBeans.get(0).getVerifyStatus(), "1")) {
        // Video verification is allowed only while the entry at index 0 has status "1", so this
        // check treats the first row as the real-person item.
        ToastUtil.showShortToast("请先真人认证");
        return;
      }
      VerifyVideoActivity.start(activity);
    } else if (TextUtils.equals(verifyBean.getPosition(), "03")) {
      //车辆信息
      VerifyCarActivity.start(activity);
    }
  }

  @Override
  public void onFailure(IOException e, String res) {
    // Hands the exception and text to the main thread, because the failure callback may run off
    // it.
    handler.post(new ErrorToastTask(this, e, res));
  }

  @Override
  public void onResponse(String response) {
    Logger2.debug("认证状态:" + response);
    // Logs the raw response, then parses it on the callback thread before the UI update is posted.
    VerifyStatusBean bean = new Gson().fromJson(response, VerifyStatusBean.class);
    handler.post(new VerifyListRefresher(this, bean));
  }
}
