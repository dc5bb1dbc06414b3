/*
 * Loads and shows destinations when the user picks a tab on the destination screen. Tabs 1 and 2
 * are matched directly, and the default branch covers every other index, including 0. Index 1
 * reads an asset file of international destinations, and the default branch reads the domestic
 * asset file. Each of these is parsed with Gson into DestinationBean objects. Tab 2 builds one
 * group from a string-array resource instead. Every branch ends by handing a list to the
 * activity's adapter, and the screen then scrolls back to the top.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.content.res.AssetManager;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.bean.indent.DestinationBean;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * @description : 目的地标签切换，加载对应数据
 */
class DestinationTabListener implements OnTabSelectListener {
    /**
     * Shared with the activity: gives access to its adapter, its resources, its RecyclerView, and
     * its own `activity` field used to reach the assets.
     */
    final TravelDestinationActivity activity;

    DestinationTabListener(TravelDestinationActivity travelDestinationActivity) {
        activity = travelDestinationActivity;
    }

    @Override
    public void onTabReselect(int position) {

    }


    @Override
    public void onTabSelect(int i) {
        // The default branch comes first but still matches only indexes other than 1 and 2, so tab
        // 0 and any unexpected index both load the domestic file.
        switch (i) {
            default:
                // 国内
                io.reactivex.Flowable.just("china.json")
                        .map(fileName -> {
                            // Asset reading runs inside map, so it happens on whatever scheduler
                            // RxTransformers.ioToMain sets for upstream work, not in onTabSelect
                            // itself.
                            final AssetManager assets = activity.activity.getAssets();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(fileName)));
                            String line;
                            StringBuilder builder = new StringBuilder();
                            try {
                                // readLine drops line breaks, so the lines are joined with nothing
                                // between them. This is harmless for JSON, where newlines are only
                                // whitespace.
                                while ((line = reader.readLine()) != null) {
                                    builder.append(line);
                                }
                            } finally {
                                // The reader is closed even when readLine throws. Any exception
                                // then reaches the error consumer below, which shows a toast.
                                reader.close();
                            }

                            final Type type = new ChinaDestinationTypeToken(this).getType();
                            // Gson returns List<DestinationBean>; it is cast to a raw List so the
                            // map lambda's result matches the raw Consumer<List> below.
                            return (List) new com.google.gson.Gson().fromJson(builder.toString(), type);
                        })
                        .compose(RxTransformers.ioToMain())
                        .subscribe((Consumer<List>) list -> {
                            // Replaces the adapter's whole list with the parsed groups from the
                            // file.
                            activity.adapter.setDestinations(list);
                        }, (Consumer<Throwable>) e -> {
                            ToastUtil.showShortToast("加载数据出错！");
                        });
                break;
            case 1:
                // 国外
                io.reactivex.Flowable.just("international.json")
                        .map(fileName -> {
                            final AssetManager assets = activity.activity.getAssets();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(fileName)));
                            String line;
                            StringBuilder builder = new StringBuilder();
                            try {
                                while ((line = reader.readLine()) != null) {
                                    builder.append(line);
                                }
                            } finally {
                                reader.close();
                            }

                            // Same parsing as the default branch, but typed through
                            // InternationalDestinationTypeToken.
                            final Type type = new InternationalDestinationTypeToken(this).getType();
                            return (List) new com.google.gson.Gson().fromJson(builder.toString(), type);
                        })
                        .compose(RxTransformers.ioToMain())
                        .subscribe((Consumer<List>) list -> {
                            activity.adapter.setDestinations(list);
                        }, (Consumer<Throwable>) e -> {
                            ToastUtil.showShortToast("加载数据出错！");

                        });
                break;
            case 2:

                // 周边
                io.reactivex.Flowable.just(activity.getResources().getStringArray(R.array.nearby))
                        .map((Function<String[], List>) Arrays::asList)
                        .map(list -> {
                            DestinationBean bean = new DestinationBean();
                            bean.setName("周边");
                            bean.setList(list);
                            return bean;
                        })
                        .toList()
                        .subscribe((Consumer<List>) list -> {
                            activity.adapter.setDestinations(list);
                        }, (Consumer<Throwable>) e -> {
                            ToastUtil.showShortToast("加载数据出错！");
                        });
                break;
        }

        // For tabs loaded from files this runs right after subscribing, so the scroll can happen
        // before the new list arrives.
        activity.mRecyclerView.smoothScrollToPosition(0);
    }
}
