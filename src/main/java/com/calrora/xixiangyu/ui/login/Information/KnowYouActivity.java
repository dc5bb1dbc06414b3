/*
 * Collects the user's nickname, sex, birthday, height and weight as the first profile step. Once
 * the nickname passes a content check, it stores the data and moves on to MeetingAddressActivity.
 * The three picker dialogs are built in initView and write their choices back into this activity's
 * text fields through the small listener classes in this package, which use the package-private
 * fields directly. Every text change re-evaluates whether the next button is enabled. A tap on
 * that button asks the presenter to check the nickname, and showCheck then either saves a
 * UserPerfectInfoBean to SystemPrefs and finishes, or shows a toast.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.contract.PerfectInfoContract;
import com.calrora.xixiangyu.contract.PerfectInfoViewHelper;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("CheckResult")
public class KnowYouActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.PerfectInfoView {

    @BindView(R.id.ly_birthday)
    View birthday;
    @BindView(R.id.ly_height)
    View height;
    @BindView(R.id.ly_wight)
    View wight;

    @BindView(R.id.et_nick_name)
    TextInputEditText nickName;
    @BindView(R.id.et_birthday)
    TextView etBirthday;
    @BindView(R.id.et_height)
    TextView etHeight;
    @BindView(R.id.et_wight)
    TextView etWight;

    @BindView(R.id.male_box)
    TextView maleBox;
    @BindView(R.id.female_box)
    TextView femaleBox;
    @BindView(R.id.next_step)
    Button mNext;
    /**
     * Step number passed with each check. It starts at 1 and rises by one after every next tap, so
     * the first tap sends 1 and the second sends 2.
     */
    private int nextStepCount = 1;

    @BindView(R.id.female_bottom_line)
    View femaleLine;
    @BindView(R.id.male_bottom_line)
    View maleLine;
    @BindView(R.id.ly_male)
    View male;
    @BindView(R.id.ly_female)
    View femal;

    /**
     * The pickers are assigned in initView after the click bindings already exist. This works
     * because the click handlers read these fields only when tapped.
     */
    TimePickerView birthdayPicker;
    OptionsPickerView weightPicker;
    OptionsPickerView heightPicker;
    /**
     * Set only by BirthdaySelectListener; showCheck formats it for saving.
     */
    Date birthdayDate;

    /**
     * combineLatest waits until each of the four text streams has emitted once. textChanges emits
     * the current text on subscription, so the button state is computed immediately and again on
     * every edit. The sex selection is read only at those moments; it is not observed on its own.
     */
    private void enableNextWhenValid() {
        // Preselecting male makes the sex condition true from the start. The male and female
        // clicks only swap the two states, so one of them stays selected.
        male.setSelected(true);
        Observable.combineLatest(
                RxTextView.textChanges(nickName),
                RxTextView.textChanges(etBirthday),
                RxTextView.textChanges(etHeight),
                RxTextView.textChanges(etWight),
                (nickText, birthdayText, heightText, weightText) -> (male.isSelected() || femal.isSelected()) && !TextUtils.isEmpty(nickText) && !TextUtils.isEmpty(birthdayText) && !TextUtils.isEmpty(heightText) && !TextUtils.isEmpty(weightText)
        ).subscribe(enabled -> RxView.enabled(mNext).accept(enabled));
    }

    private void bindClicks() {
        RxView.clicks(birthday)
                .subscribe(o -> birthdayPicker.show());
        RxView.clicks(height)
                .subscribe(o -> heightPicker.show());
        RxView.clicks(wight)
                .subscribe(o -> weightPicker.show());

        // Disables the button explicitly. accept is declared to throw Exception, so the call needs
        // the try.
        try {
            RxView.enabled(mNext).accept(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RxView.clicks(mNext).subscribe(o -> {
            // The nickname is the only input sent for checking; the two nulls fill the other
            // arguments.
            presenter.checkContent(null, null, nickName.getText().toString().trim(), nextStepCount);
            nextStepCount++;
        });

        RxView.clicks(male)
                .subscribe(o -> {
                    male.setSelected(true);
                    femal.setSelected(false);
                });
        RxView.clicks(femal)
                .subscribe(o -> {
                    male.setSelected(false);
                    femal.setSelected(true);
                });
    }

    /**
     * Height labels run from 140cm to 200cm: i goes from 0 to 60 inclusive, giving 61 entries.
     */
    private void initHeightPicker() {
        List<String> heightArray = new ArrayList<>();
        for (int i = 0; i <= 60; i++) {
            heightArray.add(String.format("%dcm", 140 + i));
        }

        // setSelectOptions(20) opens the wheel at 140 + 20 = 160cm. The same list goes to
        // HeightOptionsListener, so a chosen index maps back to its label.
        heightPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new HeightOptionsListener(this, heightArray))
                .setLayoutRes(R.layout.pickerview_custom_layout, new HeightPickerLayoutListener(this))
                .setSelectOptions(20)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        heightPicker.setPicker(heightArray);
    }

    private void initBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months count from 0, so month 1 is February. The range runs from 1960-02-01 to
        // 2002-02-01, and the wheel opens at its latest date.
        selectedDate.set(2002, 1, 1);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1960, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2002, 1, 1);

        // setType shows only the year, month and day wheels. The hour, minute and second labels
        // are supplied but not displayed.
        TimePickerView pvTime = new TimePickerBuilder(this, new BirthdaySelectListener(this))
                .setDate(selectedDate)
                .isDialog(true)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new BirthdayPickerLayoutListener(this))
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(this.getResources().getColor(R.color.default_line_color))
                .build();

        birthdayPicker = pvTime;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_know_you;
    }

    /**
     * Weight labels run from 35kg to 100kg: i goes from 0 to 65, giving 66 entries.
     */
    private void initWeightPicker() {
        List<String> weightArray = new ArrayList<>();
        for (int i = 0; i < 66; i++) {
            weightArray.add(String.format("%dkg", 35 + i));
        }

        // Index 15 is 50kg and index 1 is 36kg. WeightOptionsListener maps the chosen index back
        // through this same list.
        weightPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new WeightOptionsListener(this, weightArray))
                .setLayoutRes(R.layout.pickerview_custom_layout, new WeightPickerLayoutListener(this))
                .setSelectOptions(15)
                .setSelectOptions(1)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        weightPicker.setPicker(weightArray);
    }

    @Override
    protected void initView() {
        enableNextWhenValid();
        bindClicks();
        initBirthdayPicker();
        initWeightPicker();
        initHeightPicker();

        // Reports profile step 1 through logMzcStep; MeetingAddressActivity reports step 2.
        presenter.logMzcStep(1);
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    /**
     * Does nothing, so a back press keeps the user on this screen.
     */
    @Override
    public void onBackPressedSupport() {
    }


    /**
     * Launches this screen with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, KnowYouActivity.class);
        context.startActivity(intent);
    }

    /**
     * Display form for the birthday field; for example, 1 February 2002 gives 2002年02月01日.
     */
    String formatDisplayDate(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }

    @Override
    public void showCheck(CheckBean checkBean) {
        if (checkBean.isTexts()) {
            UserPerfectInfoBean perfectInfoBean = new UserPerfectInfoBean();
            // drop the two-letter unit suffix ("cm" / "kg")
            String heightText = etHeight.getText().toString().trim();
            // For example, "160cm" has length 5, so characters 0 to 3 give "160".
            perfectInfoBean.setHight(TextUtils.substring(heightText, 0, heightText.length() - 2));
            perfectInfoBean.setUserNick(nickName.getText().toString().trim());
            String weightText = etWight.getText().toString().trim();
            // Weight gets the same two-character strip, so "50kg" gives "50".
            perfectInfoBean.setWight(TextUtils.substring(weightText, 0, weightText.length() - 2));

            // Saved as yyyy-MM-dd, for example 2002-02-01.
            perfectInfoBean.setBirthday(formatBirthday(birthdayDate));
            // Sex is saved as "1" when maleBox is selected and as "2" otherwise.
            perfectInfoBean.setSex(maleBox.isSelected() ? "1" : "2");
            // The info is stored before navigation, so MeetingAddressActivity can read it back
            // with SystemPrefs.getPerfectInfo.
            SystemPrefs.setPerfectInfo(perfectInfoBean);
            SystemPrefs.setPerfectDataStep(1);

            // finish removes this step, so a back navigation cannot return to it.
            MeetingAddressActivity.start(KnowYouActivity.this.activity);
            finish();
        } else {
            // A failed check leaves every field as entered, so the user can change the nickname
            // and tap again. nextStepCount has already been raised by then.
            ToastUtil.showShortToast("昵称不合规");
        }
    }

    /**
     * Storage format, which differs from the display format used in the birthday field.
     */
    private String formatBirthday(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * The remaining view callbacks do nothing specific to this screen and are passed on to
     * PerfectInfoViewHelper.
     */
    @Override
    public void showOssInfo(OSSInfoBean ossInfoBean) {
        PerfectInfoViewHelper.showOssInfo(this, ossInfoBean);
    }

    @Override
    public void showUser(UserBean userBean) {
        PerfectInfoViewHelper.showUser(this, userBean);
    }

    @Override
    public void showBackgroundLabels(List<UserPerfectLebleBean> labels) {
        PerfectInfoViewHelper.showBackgroundLabels(this, labels);
    }

    @Override
    public void showLabels(List<UserPerfectLebleBean> labels) {
        PerfectInfoViewHelper.showLabels(this, labels);
    }
}
