/*
 * Shows a swipeable full-screen pager of album photos passed in the launching Intent, with a page
 * indicator and, when isSelf is set, a delete action. The activity and its pager adapter share one
 * list, so an entry removed here is seen by the adapter once it is told the data changed.
 * currentIndex follows the visible page and picks which photo a delete affects. The delete goes
 * out on RxBus as a DeleteImageEvent with that photo's id, and the page is then dropped locally.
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
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.model.event.DeleteImageEvent;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.calrora.xixiangyu.widget.HackyViewPager;
import com.rd.PageIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册显示
 */
public class AlbumPreviewActivity extends BaseSimpleActivity {


    @BindView(R.id.toolbar_image)
    CenterTitleToolbar mToolbar;

    @BindView(R.id.vp_images)
    HackyViewPager viewPager;

    @BindView(R.id.piv_preview)
    PageIndicatorView pageIndicatorView;

    /**
     * Same list instance the pager adapter reads, so edits here change what the pager shows.
     */
    List<AlbumBean> albumList =new ArrayList<>();

    private int currentIndex;

    /**
     * The list travels as a Serializable extra, so both the list and AlbumBean must be
     * serializable; isSelf decides whether the delete item is visible.
     */
    public static void start(Context context, int position, List<AlbumBean> photoList, boolean isSelf) {

        context.startActivity(new Intent(context, AlbumPreviewActivity.class)
                .putExtra("current", position)
                .putExtra("urls", (Serializable) photoList)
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

        albumList.addAll((List<AlbumBean>) getIntent().getSerializableExtra("urls"));

        currentIndex = getIntent().getIntExtra("current", 0);

        pageIndicatorView.setCount(albumList.size());
        viewPager.setAdapter(new AlbumPreviewActivity.AlbumPagerAdapter(getSupportFragmentManager(), albumList));
        viewPager.setCurrentItem(currentIndex);
        // Keeps currentIndex on the page the user has swiped to, so delete removes the photo
        // actually on screen.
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
            if (albumList.size() == 0) {
                finish();
                return true;
            }
            // Example: with three photos and index 2 showing, the last photo is posted for
            // deletion and removed, and the index steps back to 1. At index 0 it stays 0 and the
            // next photo slides into that slot. Once the last photo is gone the list is empty, and
            // only the next delete press closes the screen.
            RxBus.getInstance().post(new DeleteImageEvent(albumList.get(currentIndex).getPhotoId()));

            albumList.remove(currentIndex);

            if (currentIndex > 0) {

                currentIndex -= 1;

            }


            viewPager.getAdapter().notifyDataSetChanged();
            pageIndicatorView.setCount(albumList.size());
            viewPager.setCurrentItem(currentIndex);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_image_delete)
                .setVisible(getIntent().getBooleanExtra("isSelf", false));
        return super.onPrepareOptionsMenu(menu);
    }


    private  class AlbumPagerAdapter extends FragmentStatePagerAdapter {
        public List<AlbumBean> photos;

        public AlbumPagerAdapter(FragmentManager fm, List<AlbumBean> photos) {
            super(fm);
            this.photos = photos;
        }

        @Override
        public Fragment getItem(int position) {
            return ImagePreviewFragment.newInstance(photos.get(position));
        }

        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes the pager rebuild its fragments after a delete
            // rather than keep showing a stale page.
            return POSITION_NONE;
        }
    }

}
