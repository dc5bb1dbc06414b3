/*
 * Lets the user type another user's ID and asks the presenter whether that user exists, opening
 * that user's detail screen when it does. Both the search button and the keyboard's editor action
 * trim the input into userId, reject an empty value with a toast, and call checkUserExists. The
 * presenter answers later through showSearchResult, which reads userId back to choose whose
 * details to open.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.presenter.FriendPresenter;
import com.calrora.xixiangyu.contract.FriendListContract;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;

import java.util.List;

public class SearchActivity extends BaseActivity<FriendPresenter>
    implements FriendListContract.FriendListView,View.OnTouchListener {
  @BindView(R.id.iv_search_back) ImageView backView;
  @BindView(R.id.et_search) EditText editText;
  @BindView(R.id.tv_search) TextView btn;
  /**
   * Holds the last trimmed ID sent for checking; showSearchResult uses whichever value was stored
   * most recently when the answer arrives.
   */
  private String userId;

  public static void start(final Context context) {
    Intent starter = new Intent(context, SearchActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void initInject() {
    createActivityComponent().inject(this);
  }

  @Override
  protected void initView() {

  }

  @Override protected int getLayoutId() {
    return R.layout.activity_search;
  }

  @OnClick({R.id.iv_search_back,R.id.tv_search})
  public void onclick(View view) {
    switch (view.getId()){
      case R.id.iv_search_back:
        finish();
        break;
      case R.id.tv_search:
        // Because the text is trimmed, input made only of spaces counts as empty, so it shows the
        // prompt toast and sends no check.
        userId = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(userId)) {
          presenter.checkUserExists(userId);
        } else {
          ToastUtil.showShortToast("请输入对方ID");
        }
        break;
    }
  }

  @OnEditorAction(R.id.et_search)
  public boolean search(){
    userId = editText.getText().toString().trim();
    if (!TextUtils.isEmpty(userId)) {
      presenter.checkUserExists(editText.getText().toString().trim());
    } else {
      ToastUtil.showShortToast("请输入对方ID");
    }
    // Returning true tells the editor listener that the action was handled.
    return true;
  }

  @Override
  public void showFriends(List<FriendBean> list) {

  }

  @Override
  public void onButtonClick(int position) {

  }

  @Override public void showFollowSuccess() {

  }

  @Override public void showSearchResult(String result) {
    // Only the exact string "1" counts as found; any other result, including null, shows the
    // not-found toast.
    if (TextUtils.equals(result,"1")) {
      UserDetailActivity.start(activity,userId);
      // Finishing after the launch takes the search screen off the back stack.
      finish();
    }else {
      showToast("用户不存在");
    }
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return false;
  }

  @Override
  public void onItemClick(int position) {

  }
}
