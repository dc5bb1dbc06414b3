/*
 * Hosts a vertical RecyclerView of picture-wall rows. Albums are cut into consecutive groups of
 * three, and each group is wrapped in a PictureWallItem and handed to PictureWallAdapter. setData
 * and setDataWithCallback build rows the same way; the latter also installs the click listener
 * first. The constructor creates the adapter and the RecyclerView, so data can be set any time
 * after construction.
 */
package com.calrora.xixiangyu.widget.pictures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;

import java.util.ArrayList;
import java.util.List;

public class PicturesWallView extends FrameLayout {
    private PictureWallAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * The listener is set before the new rows reach the adapter.
     */
    public void setDataWithCallback(List<AlbumBean> albums, OnItemClickListener listener) {
        setPictureWallItemOnclikCallBack(listener);
        List<PictureWallItem> items = new ArrayList<>();
        int count = 0;
        // Ceiling division by three. For example, 7 albums give 7/3 = 2 with a remainder, so 3
        // rows covering [0,3), [3,6) and [6,7). Zero albums give zero rows and an empty wall.
        if (albums.size() % 3 == 0) {
            count = albums.size() / 3;
        } else {
            count = albums.size() / 3 + 1;
        }
        for (int i = 0; i < count; i++) {
            PictureWallItem pictureWallItem = new PictureWallItem(i);
            if (i == count - 1) {
                // The last row takes what remains, between one and three albums. subList returns
                // views backed by the caller's list, so changing that list's size afterwards makes
                // these rows fail when read.
                pictureWallItem.setAlbums(albums.subList(i * 3, albums.size()));
            } else {
                pictureWallItem.setAlbums(albums.subList(i * 3, i * 3 + 3));
            }
            items.add(pictureWallItem);
        }
        // Replaces the adapter's whole data set with the new rows.
        adapter.setNewData(items);
    }

    /**
     * Builds rows exactly like setDataWithCallback but leaves any listener already set in place.
     */
    public void setData(List<AlbumBean> albums) {
        List<PictureWallItem> items = new ArrayList<>();
        int count = 0;
        if (albums.size() % 3 == 0) {
            count = albums.size() / 3;
        } else {
            count = albums.size() / 3 + 1;
        }
        for (int i = 0; i < count; i++) {
            PictureWallItem pictureWallItem = new PictureWallItem(i);
            if (i == count - 1) {
                pictureWallItem.setAlbums(albums.subList(i * 3, albums.size()));
            } else {
                pictureWallItem.setAlbums(albums.subList(i * 3, i * 3 + 3));
            }
            items.add(pictureWallItem);
        }
        adapter.setNewData(items);
    }

    public void setPictureWallItemOnclikCallBack(OnItemClickListener listener) {
        adapter.setOnPictureClickListener(listener);
    }

    public interface OnItemClickListener {
        void onItemClick(AlbumBean albums);
    }

    public PicturesWallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this means the layout's children live inside this FrameLayout, so
        // findViewById below can find the RecyclerView.
        LayoutInflater.from(context).inflate(R.layout.pictures_wall_layout, this, true);
        recyclerView = findViewById(R.id.pictures);
        adapter = new PictureWallAdapter(new ArrayList<>());
        // LinearLayoutManager defaults to vertical, so rows stack top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public PicturesWallView(Context context) {
        this(context, null);
    }

    public PicturesWallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
