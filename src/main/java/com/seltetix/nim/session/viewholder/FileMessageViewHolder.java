/*
 * Renders a file message row in the chat list. inflateContentView looks up the icon, name, status
 * and progress views, and bindContentView then fills them for the current message, so inflation
 * must come first. The icon and name always come from the attachment's display name. The status
 * area then shows one of three things, depending on the local path and the attach status: the size
 * alone, the size with a downloaded or not-downloaded label, or a transfer progress bar.
 */
package com.seltetix.nim.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltetix.nim.R;
import com.seltetix.nim.util.FileIconResolver;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;

/**
 * <p>
 * 显示file的消息viewholder
 * </p>
 */

public class FileMessageViewHolder extends MsgViewHolderBase {
    private FileAttachment attachment;

    private ImageView iconImage;
    private TextView nameLabel;
    private TextView statusLabel;
    private ProgressBar progressBar;

    public FileMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The attachment is kept in a field because bindFileInfo, bindSizeStatus and
        // bindDownloadStatus all read it.
        attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        bindFileInfo();
        //有文件说明已经下载
        if (!TextUtils.isEmpty(path)) {
            //设置文件大小
            bindSizeStatus();
        } else {
            // With no local path, the attach status picks the display; def and fail share one
            // branch.
            AttachStatusEnum status = message.getAttachStatus();
            switch (status) {
                case def:
                case fail:
                    //文件等待下载或加载失败
                    bindDownloadStatus();
                    break;
                // Transferred shows the same label as def and fail, because that label checks the
                // disk at the save path on its own.
                case transferred:
                    bindDownloadStatus();
                    break;
                case transferring:
                    // During transfer the status text is hidden and only the bar shows. Both bind
                    // helpers reverse this, so a reused row does not keep the wrong view visible.
                    statusLabel.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // The adapter's progress is scaled to a percent, so 0.42 becomes 42; the cast
                    // truncates, so 0.999 gives 99.
                    int progress = (int) (getMsgAdapter().getProgress(message) * 100);
                    progressBar.setProgress(progress);
                    break;
            }
        }
    }

    /**
     * 获取文件的图标，文件名
     */
    private void bindFileInfo() {
        // The icon resource is resolved from the display name alone.
        int fileIconId = FileIconResolver.getIconResId(attachment.getDisplayName());
        iconImage.setImageResource(fileIconId);
        nameLabel.setText(attachment.getDisplayName());
    }

    /**
     * 本地有文件的情况下显示文件大小
     */
    private void bindSizeStatus() {
        statusLabel.setVisibility(View.VISIBLE);
        String sizeStr = FileUtil.formatFileSize(attachment.getSize());
        statusLabel.setText("" + sizeStr);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 本地没有文件的情况下，显示文件的大小和是否下载过该文件
     */
    private void bindDownloadStatus() {
        statusLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // The text is built as the formatted size, two spaces, then the state label.
        StringBuilder sb = new StringBuilder();
        sb.append(FileUtil.formatFileSize(attachment.getSize()));
        sb.append("  ");
        // Downloaded here depends only on a file existing at the save path, not on the attach
        // status.
        if (AttachmentStore.isFileExist(attachment.getPathForSave())) {
            sb.append(context.getString(R.string.file_transfer_state_downloaded));
        } else {
            sb.append(context.getString(R.string.file_transfer_state_undownload));
        }
        statusLabel.setText(sb.toString());
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    @Override
    public void inflateContentView() {
        iconImage = (ImageView) view.findViewById(R.id.message_item_file_icon_image);
        nameLabel = (TextView) view.findViewById(R.id.message_item_file_name_label);
        statusLabel = (TextView) view.findViewById(R.id.message_item_file_status_label);

        progressBar = (ProgressBar) view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }

    @Override
    public void onItemClick() {

    }
}
