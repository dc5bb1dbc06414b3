/* Stand-in for Fragmentation's SupportFragment: only the members this app calls. */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * A Fragment told through {@link #onSupportVisible()} each time it becomes visible to the user:
 * resumed, not hidden, its user-visible hint set (as a ViewPager page) and its parent, if any,
 * visible too.
 */
public class SupportFragment extends Fragment {

    private boolean supportVisible;

    /** Called each time the fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible(isResumed());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible(isResumed());
    }

    @SuppressWarnings("deprecation")
    private void updateSupportVisible(boolean resumed) {
        boolean visible = resumed && !isHidden() && getUserVisibleHint() && isParentVisible();
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    SupportFragment supportChild = (SupportFragment) child;
                    supportChild.updateSupportVisible(supportChild.isResumed());
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).supportVisible;
        }
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }
}
