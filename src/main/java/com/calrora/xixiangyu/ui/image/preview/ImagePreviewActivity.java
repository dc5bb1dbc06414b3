/*
 * Shows a pager of images given as URL strings, for both plain previews and album images. The URL
 * list travels as a string-list extra and is copied into imageUrls, and that same list backs the
 * pager adapter, so deletes made in the activity show up after notifyDataSetChanged. The delete
 * item appears only when the caller flags the images as an album owned by the viewer. Pressing it
 * posts a DeleteImageEvent with the visible URL on RxBus and drops that page locally.
 */
package com.calrora.xixiangyu.ui.image.preview;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.calrora.library.util.RxBus;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.model.event.DeleteImageEvent;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.calrora.xixiangyu.widget.HackyViewPager;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseSimpleActivity {


    @BindView(R.id.toolbar_image)
    CenterTitleToolbar mToolbar;

    @BindView(R.id.vp_images)
    HackyViewPager viewPager;

    @BindView(R.id.piv_preview)
    PageIndicatorView pageIndicatorView;

    /**
     * Shared with ImagePagerAdapter, and it must stay the same instance for deletes to reach the
     * pager.
     */
    private List<String> imageUrls;
    private int currentIndex;

    public static void start(Context context, int position, List<String> urls) {
        // Copied because putStringArrayListExtra only accepts an ArrayList, whatever List the
        // caller has.
        ArrayList<String> urlList = new ArrayList<>(urls);

        // Plain preview: both flags are false, so the delete item stays hidden.
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra("current", position)
                .putStringArrayListExtra("urls", urlList)
                .putExtra("isAlbum", false)
                .putExtra("isSelf", false));
    }


    public static void startWithFlags(Context context, int position, List<String> urls, boolean isAlbum, boolean isSelf) {
        ArrayList<String> urlList = new ArrayList<>(urls);

        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra("current", position)
                .putStringArrayListExtra("urls", urlList)
                .putExtra("isAlbum", isAlbum)
                .putExtra("isSelf", isSelf));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initData2() {
        setStatusBarColor(R.color.black,false);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        mToolbar.setNavigationOnClickListener(v -> finish());

        imageUrls = new ArrayList<>();
        imageUrls.addAll(getIntent().getStringArrayListExtra("urls"));
        currentIndex = getIntent().getIntExtra("current", 0);

        pageIndicatorView.setCount(imageUrls.size());
        viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), imageUrls));
        viewPager.setCurrentItem(currentIndex);
        // Tracks the swiped-to page, so delete acts on the image on screen.
        com.jakewharton.rxbinding3.viewpager.RxViewPager.pageSelections(viewPager).subscribe(integer -> currentIndex = integer);
        pageIndicatorView.setSelection(currentIndex);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_image_delete) {
            if (imageUrls.size() == 0) {
                finish();
                return true;
            }
            // Unlike the album screen, the event carries the image URL rather than a photo id.
            RxBus.getInstance().post(new DeleteImageEvent(imageUrls.get(currentIndex)));
            // Example: with four URLs and index 3 shown, the fourth is removed and the index
            // becomes 2. At index 0, the former second image moves into slot 0. An empty list is
            // only caught on the next press, which closes the screen.
            imageUrls.remove(currentIndex);
            if (currentIndex > 0) {

                currentIndex -= 1;

            }
            viewPager.getAdapter().notifyDataSetChanged();
            pageIndicatorView.setCount(imageUrls.size());
            viewPager.setCurrentItem(currentIndex);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both flags must be true; start() sets both to false.
        menu.findItem(R.id.action_image_delete)
                .setVisible(getIntent().getBooleanExtra("isAlbum", false) && getIntent().getBooleanExtra("isSelf", false));
        return super.onPrepareOptionsMenu(menu);
    }


    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public List<String> images;

        public ImagePagerAdapter(FragmentManager fm, List<String> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public Fragment getItem(int position) {
            return ImagePreviewFragment.newInstanceWithUrl(images.get(position));
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate its pages on each data change, so a
            // removed image does not stay on screen.
            return POSITION_NONE;
        }
    }

}
