/*
 * Hosts one settings page chosen by the "type" string extra, which also becomes the toolbar title.
 * start puts one of the class constants into that extra. initData2 then loads the matching
 * fragment into the container, opens the web page for the punishment list, or loads nothing for an
 * unknown value. Activity results are passed on to the Umeng share SDK, and going back from a
 * reset-password title restores the account-safety title.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.ui.system.fragment.AboutUsFragment;
import com.calrora.xixiangyu.ui.system.fragment.AccountSafeFragment;
import com.calrora.xixiangyu.ui.system.fragment.BlacklistFragment;
import com.calrora.xixiangyu.ui.system.fragment.NotificationFragment;
import com.calrora.xixiangyu.ui.system.fragment.PrivacyFragment;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.umeng.socialize.UMShareAPI;

public class SettingContentActivity extends BaseSimpleActivity {
    @BindView(R.id.toolbar_setting_content)
    BaseTitleToolbar toolbar;
    /**
     * These display titles are also the switch keys in initData2, so changing one text changes
     * both.
     */
    public static final String  ACCOUNT_SAFETY = "账号和安全";
    public static final String  ABOUT_US = "关于我们";
    public static final String  NOTIFICATION = "新消息通知";
    public static final String  PRIVACY = "隐私设置";
    public static final String  PUNISHMENT_LIST = "处罚名单";
    public static final String  BLACKLIST = "黑名单";
    public static final String RESET_PASSWORD = "重置密码";


    public static void start(Context context, String type) {
        context.startActivity(new Intent(context,SettingContentActivity.class).putExtra("type",type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_content;
    }



    @Override
    protected void initData2() {
        toolbar.setTitle(getIntent().getStringExtra("type"));
        toolbar.setNavigationOnClickListener(this);
        // The extra must be present, because a switch on a null String throws
        // NullPointerException. An unlisted value such as RESET_PASSWORD falls to the empty
        // default and leaves the container empty.
        switch (getIntent().getStringExtra("type")){
            case ACCOUNT_SAFETY:
                loadRootFragment(R.id.container, AccountSafeFragment.newInstance(),true,true);
                break;
            case ABOUT_US:
                loadRootFragment(R.id.container, AboutUsFragment.newInstance());
                break;
            case NOTIFICATION:
                loadRootFragment(R.id.container, NotificationFragment.newInstance());
                break;
            case PRIVACY:
                 loadRootFragment(R.id.container, PrivacyFragment.newInstance());
                break;
            case PUNISHMENT_LIST:
                // This case only starts another screen; this activity stays beneath it with an
                // empty container.
                WebViewActivity.start(activity,"3");
                break;
            case BLACKLIST:
                loadRootFragment(R.id.container, BlacklistFragment.newInstance());
                break;
                default:;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI after the base handling, so the share SDK can finish
        // flows started from this activity.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Runs after super so the back step happens first; TextUtils.equals compares the
        // CharSequence title by its content.
        if (TextUtils.equals(toolbar.getTitle(),RESET_PASSWORD)){
            toolbar.setTitle(ACCOUNT_SAFETY);
        }
    }

}
