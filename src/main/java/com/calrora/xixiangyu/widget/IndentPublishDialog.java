/*
 * Shows a bottom dialog in one of two modes chosen by the publishType argument. Type 1 shows
 * camera, photo and video buttons that call the OnItemClickListener with 1, 2 or 3. Any other type
 * shows a four-column grid of indent types read from CacheStore, and a tap passes the chosen type
 * id to the same listener through IndentTypeClickListener. A close icon dismisses the dialog, and
 * an optional dismiss listener is called before the framework's own dismissal handling.
 */
package com.calrora.xixiangyu.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.system.IndentBean;
import com.calrora.xixiangyu.adapter.IndentTypeAdapter;
import com.calrora.xixiangyu.utils.CacheStore;

import java.util.ArrayList;

public class IndentPublishDialog extends DialogFragment {
    /**
     * Package-private, like listener, so IndentTypeClickListener can read the tapped item and
     * report it.
     */
    IndentTypeAdapter adapter;
    public static final String TAG = "publish_indent_dialog";
    private RecyclerView recyclerView;
    OnItemClickListener listener;
    private DialogInterface.OnDismissListener dismissListener;
    private View publishTrend;
    private int publishType;

    private void setupIndentList() {
        adapter = new IndentTypeAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        // Data is loaded after the adapter is attached; if the cache holds no IndentBean the grid
        // stays empty.
        loadIndentData();
        adapter.setOnItemClickListener(new IndentTypeClickListener(this));
    }

    private void loadIndentData() {
        IndentBean indentType = CacheStore.getIndentType();
        if (indentType != null) {
            adapter.setNewData(indentType.getList());
        }
    }

    /**
     * Instances must be created here, since onCreateDialog reads publishType from getArguments()
     * and would fail on a fragment that has no arguments.
     */
    public static IndentPublishDialog newInstance(int publishType) {
        Bundle args = new Bundle();
        args.putInt("publishType", publishType);
        IndentPublishDialog fragment = new IndentPublishDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_indent, null);
        Dialog dialog = new Dialog(getActivity(), R.style.style_dialog);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Half-transparent white fill with the decor padding removed and the width matched to the
        // screen, so the panel spans the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80ffffff")));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        publishType = getArguments().getInt("publishType");

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        publishTrend = view.findViewById(R.id.publish_trend);
        // Exactly one of the two panels is visible: the publish buttons for type 1, the indent
        // grid for any other type.
        publishTrend.setVisibility(publishType == 1 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(publishType == 1 ? View.GONE : View.VISIBLE);

        if (publishType == 1) {
            bindPublishActions(view);
        } else {
            setupIndentList();
        }

        RxView.clicks(view.findViewById(R.id.iv_publish_indent_close))
                .subscribe(o -> dismiss());

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Forwarded first so the outside listener runs before DialogFragment's own dismissal
        // handling.
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }

        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this fragment before adding it again lets show be called on an instance
            // that is already added; commitAllowingStateLoss lets the add go through after state
            // is saved, and any exception is printed and swallowed.
            manager.beginTransaction().remove(this).commit();
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public IndentPublishDialog setListener(OnItemClickListener listener) {
        this.listener = listener;

        return this;
    }

    public IndentPublishDialog setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;

        return this;
    }

    /**
     * The listener is called without a null check, so setListener must run before any of these
     * buttons can be tapped.
     */
    private void bindPublishActions(View view) {
        RxView.clicks(view.findViewById(R.id.publish_camare))
                .subscribe(o -> listener.onItemClick(1));
        RxView.clicks(view.findViewById(R.id.publish_photo))
                .subscribe(o -> listener.onItemClick(2));
        RxView.clicks(view.findViewById(R.id.publish_video))
                .subscribe(o -> listener.onItemClick(3));
    }
}
