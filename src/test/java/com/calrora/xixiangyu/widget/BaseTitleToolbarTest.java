/*
 * Builds a BaseTitleToolbar from a Robolectric attribute set. It checks that each custom attribute
 * reaches its own child view, and that views whose attributes are not given keep their defaults.
 */
package com.calrora.xixiangyu.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import com.calrora.xixiangyu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTitleToolbarTest {
    @Test
    public void readsEachAttributeByItsIndex() {
        // setup() takes the activity through create, start and resume, so the toolbar is built
        // with a fully started context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.toolbarTitle, "Invitations")
                .addAttribute(R.attr.menuText, "Filter")
                .addAttribute(R.attr.cityText, "Hangzhou")
                .addAttribute(R.attr.lineVisible, "true")
                .build();
        BaseTitleToolbar toolbar = new BaseTitleToolbar(activity, attrs);

        assertEquals("Invitations", toolbar.getTitle().toString());
        assertEquals("Filter", toolbar.getMenu().toString());
        assertEquals("Hangzhou", toolbar.getCityView().getText().toString());
        // The line container is expected visible because lineVisible is "true". No menu icon
        // attribute is given, and the icon is expected to stay GONE.
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.line_ly).getVisibility());
        assertEquals(View.GONE, toolbar.getMenuIcon().getVisibility());
        // Without a colour attribute the texts are opaque dark grey.
        assertEquals(0xFF333333, toolbar.getMenuText().getCurrentTextColor());
        assertEquals(0xFF333333, toolbar.getCityView().getCurrentTextColor());
    }
}
