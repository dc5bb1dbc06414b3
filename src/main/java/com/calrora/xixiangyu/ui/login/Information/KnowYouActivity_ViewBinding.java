/*
 * Fills each BindView field of KnowYouActivity by looking up its id in a root view, and clears
 * those fields again in unbind. Binding must happen after the activity's layout is set, because
 * every lookup is required. ButterKnife's Utils throws when an id is missing or the view has the
 * wrong type. unbind may run only once per binding.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.google.android.material.textfield.TextInputEditText;

public class KnowYouActivity_ViewBinding implements Unbinder {
    private KnowYouActivity target;

    @UiThread
    public KnowYouActivity_ViewBinding(KnowYouActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowYouActivity_ViewBinding(KnowYouActivity target, View source) {
        this.target = target;

        // If the lookup fails, the string names the field in the exception message.
        target.birthday = Utils.findRequiredView(source, R.id.ly_birthday, "field 'birthday'");
        target.height = Utils.findRequiredView(source, R.id.ly_height, "field 'height'");
        target.wight = Utils.findRequiredView(source, R.id.ly_wight, "field 'wight'");
        // The AsType variants also cast the found view, and fail with the named field if it is not
        // of the given class.
        target.nickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'nickName'", TextInputEditText.class);
        target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", TextView.class);
        target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", TextView.class);
        target.etWight = Utils.findRequiredViewAsType(source, R.id.et_wight, "field 'etWight'", TextView.class);
        target.maleBox = Utils.findRequiredViewAsType(source, R.id.male_box, "field 'maleBox'", TextView.class);
        target.femaleBox = Utils.findRequiredViewAsType(source, R.id.female_box, "field 'femaleBox'", TextView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'mNext'", Button.class);
        target.femaleLine = Utils.findRequiredView(source, R.id.female_bottom_line, "field 'femaleLine'");
        target.maleLine = Utils.findRequiredView(source, R.id.male_bottom_line, "field 'maleLine'");
        target.male = Utils.findRequiredView(source, R.id.ly_male, "field 'male'");
        target.femal = Utils.findRequiredView(source, R.id.ly_female, "field 'femal'");
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowYouActivity target = this.target;
        // target also serves as the bound flag. It is cleared first, so a second unbind throws
        // here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the bound views.
        target.birthday = null;
        target.height = null;
        target.wight = null;
        target.nickName = null;
        target.etBirthday = null;
        target.etHeight = null;
        target.etWight = null;
        target.maleBox = null;
        target.femaleBox = null;
        target.mNext = null;
        target.femaleLine = null;
        target.maleLine = null;
        target.male = null;
        target.femal = null;
    }
}
