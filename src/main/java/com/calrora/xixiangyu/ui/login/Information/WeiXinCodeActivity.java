/*
 * Collects an entry and a hide switch as one step of profile completion, writes them into the
 * profile bean cached in SystemPrefs, and asks the presenter to submit it. initView wires the
 * controls: the complete button and the switch follow whether the text is non-empty, and a
 * complete tap stores both values and the step before submitting. The skip link is shown only when
 * the cached sex is "1", and it submits without storing anything. When the presenter reports a
 * user through showUser, the activity logs into NIM with that user's IM id and token; the other
 * view callbacks go to PerfectInfoViewHelper.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.contract.PerfectInfoContract;
import com.calrora.xixiangyu.contract.PerfectInfoViewHelper;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import java.util.List;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class WeiXinCodeActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.PerfectInfoView {
    @BindView(R.id.et_describe)
    TextInputEditText etDescribe;
    @BindView(R.id.switch_vicinity)
    SwitchCompat switchVicinity;
    @BindView(R.id.complete)
    Button complete;
    @BindView(R.id.skip_step)
    TextView skipStep;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WeiXinCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weixin_code;
    }

    @Override
    protected void initView() {
        RxView.clicks(findViewById(R.id.ib_back)).subscribe(o -> finish());

        // The switch starts disabled; the text-change stream below turns it on once the field
        // holds text.
        switchVicinity.setEnabled(false);

        // textChanges emits the current text as soon as it is subscribed, so both controls get
        // their state at once. Empty text maps to false and disables both; a single character maps
        // to true.
        RxTextView.textChanges(etDescribe).map(sequence -> !TextUtils.isEmpty(sequence)).subscribe(hasInfo -> {
            RxView.enabled(complete).accept(hasInfo);
            RxView.enabled(switchVicinity).accept(hasInfo);
        });

        RxView.clicks(complete).subscribe(o -> {
            final String input = etDescribe.getText().toString().trim();
            final UserPerfectInfoBean bean = SystemPrefs.getPerfectInfo();
            // With no cached bean the tap does nothing: the input is not stored and nothing is
            // submitted.
            if (bean != null) {
                bean.setWeixinCode(input);
                // A checked switch is stored as "1" and an unchecked one as "0".
                bean.setIsHide(switchVicinity.isChecked() ? "1" : "0");
                SystemPrefs.setPerfectInfo(bean);
                // The step is recorded before submitting. logMzcStep below uses the same step
                // number 9.
                SystemPrefs.setPerfectDataStep(9);
                presenter.submitPerfectInfo();
            }
        });
        // getPerfectInfo or getSex may fail here. The catch keeps initView going so the skip and
        // step-log calls below still run.
        try {
            final String sex = SystemPrefs.getPerfectInfo().getSex();
            // A sex other than "1", including null, hides the skip link.
            RxView.visibility(skipStep).accept(TextUtils.equals(sex, "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Skip submits whatever profile is already cached, so the typed text and the switch state
        // are not saved.
        RxView.clicks(skipStep).subscribe(o -> presenter.submitPerfectInfo());
        presenter.logMzcStep(9);
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    public void goToMainActivity() {
        // The app manager's tracked activities are finished before MainHDActivity is opened.
        App.getAppManager().finishAllActivities();
        startActivity(new Intent(activity, MainHDActivity.class));
    }

    private void loginIm(UserBean bean) {
        LoginInfo info = new LoginInfo(bean.getImId(), bean.getImToken());
        // ImLoginCallback receives this activity and the user bean, and NIM reports the login
        // result to it.
        NimUIKit.login(info, new ImLoginCallback(this, bean));
    }

    @Override
    public void showUser(UserBean bean) {
        loginIm(bean);
    }

    @Override
    public void showCheck(CheckBean checkBean) {
        PerfectInfoViewHelper.showCheck(this, checkBean);
    }

    @Override
    public void showOssInfo(OSSInfoBean infoBean) {
        PerfectInfoViewHelper.showOssInfo(this, infoBean);
    }

    @Override
    public void showBackgroundLabels(List<UserPerfectLebleBean> bean) {
        PerfectInfoViewHelper.showBackgroundLabels(this, bean);
    }

    @Override
    public void showLabels(List<UserPerfectLebleBean> userPerfectInfoBean) {
        PerfectInfoViewHelper.showLabels(this, userPerfectInfoBean);
    }
}
