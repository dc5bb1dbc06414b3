/* Stand-in for the NetEase IM UI kit's BaseMultiItemFetchLoadAdapter: the message list of a chat screen; each row
   is drawn by the view holder registered for its attachment. Only the members this app and the kit stand-in use. */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.RowHolder> {
    private final List<IMMessage> data = new ArrayList<>();
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    public static class RowHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        RowHolder(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    public List<IMMessage> getData() {
        return data;
    }

    public void setMessages(List<IMMessage> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    public void appendMessage(IMMessage message) {
        if (indexOf(message) < 0) {
            data.add(message);
            notifyItemInserted(data.size() - 1);
        }
    }

    public void updateMessage(IMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            data.set(index, message);
            notifyItemChanged(index);
        }
    }

    /** Share of the attachment transferred, from 0 to 1; in-memory transfers are whole at once. */
    public float getProgress(IMMessage message) {
        return message.getAttachStatus() == AttachStatusEnum.transferred ? 1f : 0f;
    }

    public void deleteItem(IMMessage message, boolean isRelocateTime) {
        int index = indexOf(message);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    private int indexOf(IMMessage message) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKitImpl.getViewHolder(data.get(position).getAttachment());
        int index = holderTypes.indexOf(type);
        if (index < 0) {
            holderTypes.add(type);
            index = holderTypes.size() - 1;
        }
        return index;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            MsgViewHolderBase holder = holderTypes.get(viewType)
                    .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new RowHolder(holder.createView(parent), holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderTypes.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(RowHolder rowHolder, int position) {
        rowHolder.holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
