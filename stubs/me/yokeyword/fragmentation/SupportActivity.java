/* Stand-in for Fragmentation's SupportActivity: only the members this app calls. */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * An AppCompatActivity that puts SupportFragments into a container through its
 * FragmentManager. Back goes through {@link #onBackPressedSupport()}.
 */
public class SupportActivity extends AppCompatActivity {

    /** Adds the fragment as the container's root, not on the back stack. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, true);
    }

    /**
     * Adds the fragment to the container, tagged with its class name. With addToBackStack,
     * back pops it. This stand-in has no transition animations, so allowAnimation changes nothing.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment,
                                 boolean addToBackStack, boolean allowAnimation) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        commit(transaction);
    }

    /** Adds all the fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment fragment = toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        commit(transaction);
    }

    /** Shows the fragment and hides every other fragment in its container. */
    public void showHideFragment(SupportFragment showFragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().show(showFragment);
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != showFragment && fragment.getId() == showFragment.getId() && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        commit(transaction);
    }

    /** Back key: the system back now runs {@link #onBackPressedSupport()}. */
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Pops the top fragment while more than one is on the back stack, else finishes. */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            if (!manager.isStateSaved()) {
                manager.popBackStack();
            }
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private void commit(FragmentTransaction transaction) {
        if (!getSupportFragmentManager().isStateSaved()) {
            transaction.commit();
            return;
        }
        Fragmentation settings = Fragmentation.getDefault();
        IllegalStateException problem = new IllegalStateException(
                "Fragment transaction after onSaveInstanceState() in " + getClass().getSimpleName());
        if (settings.isDebug()) {
            throw problem;
        }
        transaction.commitAllowingStateLoss();
        ExceptionHandler handler = settings.getHandler();
        if (handler != null) {
            handler.onException(problem);
        }
    }
}
