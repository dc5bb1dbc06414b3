/*
 * Lets a user edit their profile. initView wires the click handlers, builds the birthday, height
 * and weight pickers, then asks the presenter for the current details, which showUserInfo writes
 * into the form and into the userInfo snapshot. Sub-screens return edits through onActivityResult,
 * keyed by request code, into list and object fields that stay null until that item is edited. The
 * toolbar menu action builds an UpdateInfoReqBean from the form, using userInfo for untouched
 * items, and passes it to the presenter; showUserInfoSaved then reports success and closes. A new
 * avatar goes from the image picker to presenter.loadOssInfo to showOssInfo, which compresses and
 * uploads it.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.UpdateContract;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.model.bean.SkillsBean;
import com.calrora.xixiangyu.model.bean.UpdateInfoReqBean;
import com.calrora.xixiangyu.model.bean.infomation.PeopleExpectBean;
import com.calrora.xixiangyu.model.bean.user.UserDetailBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.oss.ImageUploadType;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.UserInfoPresenter;
import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.ui.login.Information.MeetingAddressActivity;
import com.calrora.xixiangyu.ui.login.Information.PeopleExpectActivity;
import com.calrora.xixiangyu.ui.login.Information.ProfessionalAcityvity;
import com.calrora.xixiangyu.ui.login.Information.ResidentialAddressActivity;
import com.calrora.xixiangyu.ui.login.Information.SatisfiedLocationActivity;
import com.calrora.xixiangyu.ui.login.Information.WantStudyActivity;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.UpdateInfoItem;
import com.google.android.material.textfield.TextInputEditText;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 修改用户信息页面
 */
public class UpdateInfoActivity extends BaseActivity<UserInfoPresenter>
        implements UpdateContract.UpdateView {

    @BindView(R.id.iv_modify_avatar)
    View modifyAvatar;
    @BindView(R.id.modify_avatar)
    HeadImageView avatar;
    @BindView(R.id.mii_modify_nickname)
    TextInputEditText nickname;
    @BindView(R.id.mii_modify_introduction)
    TextInputEditText introduction;
    /**
     * Sent as contact_way when saving and compared with userInfo.getContactWay() in hasChanges.
     */
    @BindView(R.id.mii_modify_wx)
    TextInputEditText wxOrPhone;
    @BindView(R.id.mii_modify_height)
    View modifyHeight;
    /**
     * Shows the height with a "cm" suffix, as in "170cm"; hasChanges strips the suffix before
     * comparing with the stored value.
     */
    @BindView(R.id.modify_height)
    TextView height;
    @BindView(R.id.mii_modify_weight)
    View modifyWeight;
    @BindView(R.id.modify_weight)
    TextView weight;
    @BindView(R.id.mii_modify_age)
    View modifyAge;
    @BindView(R.id.modify_age)
    TextView age;
    @BindView(R.id.mii_modify_residence)
    View modifyResidence;
    @BindView(R.id.modify_residence)
    TextView residence;
    @BindView(R.id.mii_modify_profession)
    View modifyProfession;
    @BindView(R.id.modify_profession)
    TextView profession;
    /**
     * Checked in showUserInfo only when isContactWay equals "1".
     */
    @BindView(R.id.switch_vicinity)
    SwitchCompat switchVicinity;
    @BindView(R.id.like_type)
    View likeType;
    /**
     * expectTitle and expectDetail show either the loaded expectation or the one returned with
     * request code 122.
     */
    @BindView(R.id.title)
    TextView expectTitle;
    @BindView(R.id.title_detail)
    TextView expectDetail;
    @BindView(R.id.mii_modify_satisfaction)
    UpdateInfoItem satisfaction;
    @BindView(R.id.mii_modify_friend)
    UpdateInfoItem friend;
    @BindView(R.id.mii_modify_skilled)
    UpdateInfoItem skilled;
    @BindView(R.id.mii_modify_study)
    UpdateInfoItem study;

    @BindView(R.id.toolbar_setting_content)
    BaseTitleToolbar mToolbar;

    TimePickerView birthdayPicker;
    /**
     * Built once in initView; the click handlers only call show() on them.
     */
    OptionsPickerView heightPicker, weightPicker;
    /**
     * Null means the user has not edited this item. Saving then sends the matching userInfo value,
     * and hasChanges treats null as unchanged. onActivityResult fills these lists.
     */
    List<SkillsBean> haveSkills, learnSkills;
    List<UserPerfectLebleBean> friendLabels, satisfactionLabels;
    Date birthday;
    /**
     * Follows the same null-means-unedited rule as the lists above; set by request code 122.
     */
    PeopleExpectBean.ExpectDetailBean partnerExpect;
    /**
     * Path picked with request 1001. showOssInfo reads it later, so it must be set before that
     * callback runs.
     */
    private String selectedAvatarPath;
    /**
     * Snapshot from showUserInfo. The save handler and hasChanges both read it, so they expect
     * showUserInfo to have run first.
     */
    UserDetailBean userInfo;
    /**
     * When empty, the save sends userInfo's avatar as head_img and hasChanges counts the avatar as
     * unchanged.
     */
    String avatarUrl;

    /**
     * Each sub-screen is started for a result with its own request code (101, 102, 103, 104, 107,
     * 108, 122, 1001), and onActivityResult uses that code to route the reply.
     */
    @SuppressLint("CheckResult")
    private void setupListeners() {
        mToolbar.getTitleBar().setNavigationOnClickListener(new UpdateInfoClickListener(this));
        // Request code 1001 starts the avatar chain that ends in showOssInfo.
        RxView.clicks(modifyAvatar).subscribe(o -> ImagePickerHelper.pickImagesForActivity(activity, 1001));
        // The pickers are read when the click happens, so building them after this method in
        // initView is fine.
        RxView.clicks(modifyAge).subscribe(o -> birthdayPicker.show());
        RxView.clicks(modifyHeight).subscribe(o -> heightPicker.show());
        RxView.clicks(modifyWeight).subscribe(o -> weightPicker.show());
        RxView.clicks(modifyProfession).subscribe(o ->
                ProfessionalAcityvity.startForResult(activity, 1, 102));
        RxView.clicks(modifyResidence).subscribe(o ->
                ResidentialAddressActivity.startForResult(activity, 1, 103));
        RxView.clicks(likeType).subscribe(o ->
                PeopleExpectActivity.startForResult(activity, 1, 122));
        satisfaction.clicks().subscribe(o ->
                SatisfiedLocationActivity.startForResult(UpdateInfoActivity.this, 1, 101));
        friend.clicks().subscribe(o ->
                MeetingAddressActivity.startForResult(UpdateInfoActivity.this, 1, 104));
        study.clicks().subscribe(o ->
                WantStudyActivity.startForResult(UpdateInfoActivity.this, 108));
        skilled.clicks().subscribe(o ->
                WantStudyActivity.startForResult(UpdateInfoActivity.this, 107));
        satisfaction.setTipDecHint("请选择您满意的部位");
        friend.setTipDecHint("请选择您交友目的");
        skilled.setTipDecHint("请选择您擅长的技能");
        study.setTipDecHint("请选择您想学的技能");
        mToolbar.getMenuText().setTextColor(Color.parseColor("#F9989F"));
        // The toolbar menu text acts as the save button.
        RxView.clicks(mToolbar.getMenuText()).subscribe(o -> {
            UpdateInfoReqBean infoReqBean = new UpdateInfoReqBean();
            infoReqBean.setNickname(nickname.getText().toString());
            infoReqBean.setContact_way(wxOrPhone.getText().toString());
            // Keeps the current avatar unless avatarUrl holds a new one.
            infoReqBean.setHead_img(TextUtils.isEmpty(avatarUrl) ? userInfo.getAvatar() : avatarUrl);
            infoReqBean.setHeight(height.getText().toString());
            infoReqBean.setProfession(profession.getText().toString());
            infoReqBean.setPer_address(residence.getText().toString());
            infoReqBean.setWeight(weight.getText().toString());
            infoReqBean.setIntroduce(introduction.getText().toString());
            infoReqBean.setBirthday(age.getText().toString());
            // Satisfaction and friend label codes go into one comma-joined label string. For
            // example, satisfaction codes 3 and 5 with friendLabels null and a stored friends code
            // 7 give "3,5,7,", which is then trimmed to "3,5,7".
            StringBuffer satisfactionBuffer = new StringBuffer();
            if (satisfactionLabels != null) {
                for (UserPerfectLebleBean info : satisfactionLabels) {
                    satisfactionBuffer.append(info.getLabelCode() + ",");
                }
            } else {
                satisfactionBuffer.append(userInfo.getSatisfactionCode() + ",");
            }
            if (friendLabels != null) {
                for (UserPerfectLebleBean info : friendLabels) {
                    satisfactionBuffer.append(info.getLabelCode() + ",");
                }
            } else {
                satisfactionBuffer.append(userInfo.getFriendsCode() + ",");
            }
            // This guard matters when both lists are empty: deleting at index -1 would throw.
            if (satisfactionBuffer.toString().length() != 0)
                infoReqBean.setLabel(satisfactionBuffer.deleteCharAt(satisfactionBuffer.toString().length() - 1).toString());
            // A picked expectation is sent as title, a pipe, then detail; title "A" and detail "B"
            // give "A|B".
            if (partnerExpect != null)
                infoReqBean.setPartner_views(new StringBuffer().append(partnerExpect.getTitle()).append("|").append(partnerExpect.getDetail()).toString());
            else
                infoReqBean.setPartner_views(userInfo.getEmotionAnother());
            // Skills are joined by commas. An edited but empty list sends "" and does not fall
            // back to userInfo.
            if (learnSkills != null) {
                StringBuffer skill = new StringBuffer();
                for (SkillsBean skillsBean : learnSkills) {
                    skill.append(skillsBean.getSkill()).append(",");
                }
                if (skill.toString().length() != 0)
                    skill.deleteCharAt(skill.toString().length() - 1);
                infoReqBean.setLearn_skills(skill.toString());
            } else {
                infoReqBean.setLearn_skills(userInfo.getStudyString());
            }
            if (haveSkills != null) {
                StringBuffer skill = new StringBuffer();
                for (SkillsBean skillsBean : haveSkills) {
                    skill.append(skillsBean.getSkill()).append(",");
                }
                if (skill.toString().length() != 0)
                    skill.deleteCharAt(skill.toString().length() - 1);
                infoReqBean.setHave_skills(skill.toString());
            } else {
                infoReqBean.setHave_skills(userInfo.getSkillString());
            }
            // The request is handed to the presenter; the screen stays open until
            // showUserInfoSaved.
            presenter.submitUserInfo(infoReqBean);
        });
    }

    /**
     * Builds 81 entries: i = 0 gives "140cm" and i = 80 gives "220cm". The same list goes to the
     * selection listener and to setPicker.
     */
    private void showHeightPicker() {
        List<String> heights = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            heights.add(String.format("%dcm", i + 140));
        }
        heightPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(UpdateInfoActivity.this, new HeightOptionSelectListener(this, heights))
                .setLayoutRes(R.layout.pickerview_custom_layout, new WeightPickerFinishBinder(this))
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        heightPicker.setPicker(heights);
    }

    /**
     * Calendar months count from zero, so month 1 in each call below is February. endDate is the
     * lower bound of the range (1960) and moreDetailStartDate the upper (2002). The picker opens
     * at 2000.
     */
    private void showBirthdayPicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(1960, 1, 1);
        Calendar moreDetailStartDate = Calendar.getInstance();
        moreDetailStartDate.set(2002, 1, 1);
        birthdayPicker = new TimePickerBuilder(UpdateInfoActivity.this, new AgeDateSelectListener(this))
                .setDate(startDate)
                .isDialog(true)
                .setRangDate(endDate, moreDetailStartDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new PickerFinishBinder(this))
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2F)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.default_line_color))
                .build();
    }

    /**
     * Builds 66 entries: i = 0 gives "35kg" and i = 65 gives "100kg".
     */
    private void showWeightPicker() {
        List<String> weights = new ArrayList<>();
        for (int i = 0; i < 66; i++) {
            weights.add(String.format("%dkg", i + 35));
        }
        weightPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(UpdateInfoActivity.this, new WeightOptionSelectListener(this, weights))
                .setLayoutRes(R.layout.pickerview_custom_layout, new OtherPickerFinishBinder(this))
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        weightPicker.setPicker(weights);
    }

    /**
     * Returns true if any text field differs from userInfo, a new avatarUrl exists, or any
     * picker-result field is non-null. Height and weight lose their unit first, so "170cm" is
     * compared as "170". TextUtils.equals treats two nulls as equal.
     */
    private boolean hasChanges() {
        String oHeight = height.getText().toString();
        String oWidth = weight.getText().toString();
        return !(TextUtils.equals(nickname.getText().toString(), userInfo.getNickname())
                && TextUtils.equals(!TextUtils.isEmpty(oHeight) ? oHeight.replace("cm", "") : oHeight, userInfo.getHeight())
                && TextUtils.equals(!TextUtils.isEmpty(oWidth) ? oWidth.replace("kg", "") : oWidth, userInfo.getWeight())
                && TextUtils.equals(age.getText().toString(), userInfo.getBirthday())
                && TextUtils.equals(introduction.getText().toString(), userInfo.getIntroduction())
                && TextUtils.equals(profession.getText().toString(), userInfo.getProfession())
                && TextUtils.equals(residence.getText().toString(), userInfo.getResidence())
                && TextUtils.equals(wxOrPhone.getText().toString(), userInfo.getContactWay())
                && TextUtils.isEmpty(avatarUrl)
                && satisfactionLabels == null
                && partnerExpect == null
                && friendLabels == null
                && haveSkills == null
                && learnSkills == null);
    }

    /**
     * With no edits it closes at once. Otherwise a dialog asks first: the positive button keeps
     * editing and the negative one closes the screen.
     */
    final void confirmExit() {
        if (!hasChanges()) {
            finish();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("是否确定退出此次编辑？")
                .setPositiveButton("继续编辑", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("退出", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_info;
    }

    /**
     * The pickers exist before any click can show them, and the details load last, after the form
     * is wired.
     */
    @Override
    protected void initView() {
        setupListeners();
        showBirthdayPicker();
        showHeightPicker();
        showWeightPicker();
        presenter.loadUserDetail();
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    /**
     * Clears the default-head flag and shows the uploaded image, passing the "!300X300" suffix to
     * ImageUrls.getOssUrl, cropped to a circle.
     */
    @Override
    public void showUploadedAvatar(String url) {
        UserPrefs.setDefaultHead(false);
        Glide.with(activity)
                .load(ImageUrls.getOssUrl(url, "!300X300"))
                .circleCrop()
                .into(avatar);
    }

    /**
     * Cancelled or failed results are ignored. For the list cases, a missing extra leaves the
     * field null, so that item still counts as unedited.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 122:
                partnerExpect = (PeopleExpectBean.ExpectDetailBean) data.getSerializableExtra("info");
                if (partnerExpect == null) return;
                expectTitle.setText(partnerExpect.getTitle());
                expectDetail.setText(partnerExpect.getDetail());
                break;
            case 101:
                satisfactionLabels = (List<UserPerfectLebleBean>) data.getSerializableExtra("info");
                if (satisfactionLabels == null) return;
                List<String> satisfactionList = new ArrayList<>();
                for (UserPerfectLebleBean b : satisfactionLabels) {
                    satisfactionList.add(b.getLabelName());
                }
                satisfaction.setLabels(satisfactionList);
                break;
            // Profession and residence are kept only as view text; hasChanges and the save read
            // them back from the TextViews.
            case 102:
                profession.setText(data.getStringExtra("info"));
                break;
            case 103:
                residence.setText(data.getStringExtra("info"));
                break;
            case 104:
                friendLabels = (List<UserPerfectLebleBean>) data.getSerializableExtra("info");
                if (friendLabels == null) return;
                List<String> friendsList = new ArrayList<>();
                for (UserPerfectLebleBean b : friendLabels) {
                    friendsList.add(b.getLabelName());
                }
                friend.setLabels(friendsList);
                break;
            case 107:
                haveSkills = (List<SkillsBean>) data.getSerializableExtra("info");
                if (haveSkills == null) return;
                List<String> haveList = new ArrayList<>();
                for (SkillsBean b : haveSkills) {
                    haveList.add(b.getSkill());
                }
                skilled.setLabels(haveList);
                break;
            case 108:
                learnSkills = (List<SkillsBean>) data.getSerializableExtra("info");
                if (learnSkills == null) return;
                List<String> learnList = new ArrayList<>();
                for (SkillsBean b : learnSkills) {
                    learnList.add(b.getSkill());
                }
                study.setLabels(learnList);
                break;
            case 1001:
                // Only the first picked path is kept. No upload starts here; showOssInfo reads
                // this path later.
                selectedAvatarPath = com.zhihu.matisse.Matisse.obtainPathResult(data).get(0);
                // Shows loading, then requests the upload info that showOssInfo needs.
                showLoading2();
                presenter.loadOssInfo();
                break;
        }
    }

    /**
     * Back presses go through confirmExit, so unsaved edits get the exit dialog.
     */
    @Override
    public void onBackPressedSupport() {
        confirmExit();
    }

    /**
     * When started by startForResult, this returns RESULT_OK with "changed" set by hasChanges().
     * The edit fields still differ from the old userInfo snapshot, so any edit reports true.
     */
    @Override
    public void showUserInfoSaved(String response) {
        ToastUtil.showShortToast("修改成功");
        if (TextUtils.equals(getIntent().getStringExtra("source"), "user_detail")) {
            Intent data = new Intent();
            data.putExtra("changed", hasChanges());
            setResult(RESULT_OK, data);
            finish();
        } else
            finish();
    }

    /**
     * Plain start: no "source" extra, so showUserInfoSaved only finishes.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UpdateInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Marks the launch as "user_detail" so the caller receives the "changed" result.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("source", "user_detail");
        intent.setClass(activity, UpdateInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Stores the snapshot and fills the form, writing "" for empty values. Height and weight get
     * units, so "170" shows as "170cm".
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {
        userInfo = bean.getUserInfo();
        GlideUtils.loadHeadImage(userInfo.getAvatar(), avatar);
        nickname.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
        introduction.setText(TextUtils.isEmpty(userInfo.getIntroduction()) ? "" : userInfo.getIntroduction());
        height.setText(TextUtils.isEmpty(userInfo.getHeight()) ? "" : String.format("%scm", userInfo.getHeight()));
        weight.setText(TextUtils.isEmpty(userInfo.getWeight()) ? "" : String.format("%skg", userInfo.getWeight()));
        age.setText(TextUtils.isEmpty(userInfo.getBirthday()) ? "" : userInfo.getBirthday());
        profession.setText(TextUtils.isEmpty(userInfo.getProfession()) ? "" : userInfo.getProfession());
        residence.setText(TextUtils.isEmpty(userInfo.getResidence()) ? "" : userInfo.getResidence());
        wxOrPhone.setText(!TextUtils.isEmpty(userInfo.getContactWay()) ? userInfo.getContactWay() : "");
        expectTitle.setText(userInfo.getExpectTitle());
        expectDetail.setText(userInfo.getExpectDetail());
        switchVicinity.setChecked(TextUtils.equals(bean.getUserInfo().getIsContactWay(), "1"));
        satisfaction.setLabels(userInfo.getSatisfaction());
        friend.setLabels(userInfo.getFriends());
        skilled.setLabels(userInfo.getSkill());
        study.setLabels(userInfo.getStudy());

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showSuccess() {

    }

    /**
     * Pattern gives a four-digit year, then two-digit month and day, each followed by its Chinese
     * unit character.
     */
    private String formatChineseDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(date);
    }

    /**
     * Gives year-month-day with dashes, zero-padded to two digits for month and day.
     */
    String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Uploads the image picked under request code 1001 as a header-type image;
     * AvatarUploadCallback receives the upload's outcome. Luban's get() returns the compressed
     * files, and the first is uploaded. An IOException is only printed, so nothing is uploaded in
     * that case.
     */
    @Override
    public void showOssInfo(OSSInfoBean ossInfo) {
        OssUploader uploader = OssUploader.getInstance().setInfo(ossInfo).setImageType(ImageUploadType.header)
                .setListener(new AvatarUploadCallback(this));
        try {
            List<String> paths = new ArrayList<>();
            paths.add(selectedAvatarPath);
            // compress the picked image before uploading it
            File file = Luban.with(activity).load(paths).get().get(0);
            uploader.uploadSimple(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
