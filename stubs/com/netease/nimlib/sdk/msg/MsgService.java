/* Stand-in for the NetEase IM SDK's MsgService: messages, history, unread counts and recent contacts kept in
   memory for all accounts of this process; only the members this app and the UI kit stand-in call. */
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    /** Code reported when a message is sent while signed out. */
    private static final int CODE_NOT_LOGGED_IN = 1000;

    private static final List<MessageRecord> messages = new ArrayList<>();
    private static MsgAttachmentParser parser;

    public void registerCustomAttachmentParser(MsgAttachmentParser customParser) {
        parser = customParser;
    }

    /** Stores the message as sent by the signed-in account and tells the status observers. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        MessageRecord m = (MessageRecord) message;
        String me = NIMClient.getCurrentAccount();
        boolean online = me != null && NIMClient.getStatus() == StatusCode.LOGINED;
        if (m.msgType == MsgTypeEnum.custom && m.attachment != null) {
            m.attachJson = m.attachment.toJson(true);
        }
        if (online) {
            m.fromAccount = me;
            NimUserInfo self = NIMClient.getService(UserService.class).getUserInfo(me);
            m.fromNick = self != null ? self.getName() : me;
        }
        m.status = online ? MsgStatusEnum.success : MsgStatusEnum.fail;
        synchronized (messages) {
            if (resend) {
                removeWhere(m.uuid);
            }
            if (online) {
                messages.add(m.copy(null));
            }
        }
        MsgServiceObserve.notifyStatus(m);
        if (online && MessageRecord.sameAccount(m.toAccount, me)) {
            MsgServiceObserve.notifyReceive(m.copy(parser));
        }
        return online ? InvocationFuture.success(null) : InvocationFuture.failure(CODE_NOT_LOGGED_IN);
    }

    /**
     * A message from another device (see ImServer): stored, and handed to the receive observers on the main thread
     * when it is for the signed-in account.
     */
    static void deliver(MessageRecord m) {
        synchronized (messages) {
            messages.add(m.copy(null));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MessageRecord.sameAccount(m.toAccount, NIMClient.getCurrentAccount())) {
                MsgServiceObserve.notifyReceive(m.copy(parser));
            }
        });
    }

    /**
     * Local history of the anchor's session, next to the anchor in the given direction. An anchor with time 0
     * stands for "now". At most limit messages, in ascending time order when asc is true.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        return InvocationFuture.success(query(anchor, direction, limit, asc));
    }

    /** History as kept by the server, newest first; here the same in-memory store. */
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return InvocationFuture.success(query(anchor, QueryDirectionEnum.QUERY_OLD, limit, false));
    }

    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist,
                                                                boolean persistClear) {
        return pullMessageHistory(anchor, limit, persist);
    }

    private List<IMMessage> query(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        long anchorTime = anchor.getTime() <= 0 ? Long.MAX_VALUE : anchor.getTime();
        List<IMMessage> found = new ArrayList<>();
        synchronized (messages) {
            for (MessageRecord m : messages) {
                if (!m.inSession(anchor.getSessionId(), anchor.getSessionType()) || m.uuid.equals(anchor.getUuid())) {
                    continue;
                }
                boolean older = m.time <= anchorTime;
                if (direction == QueryDirectionEnum.QUERY_OLD ? older : m.time >= anchorTime) {
                    found.add(m.copy(parser));
                }
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        if (found.size() > limit) {
            found = direction == QueryDirectionEnum.QUERY_OLD
                    ? new ArrayList<>(found.subList(found.size() - limit, found.size()))
                    : new ArrayList<>(found.subList(0, limit));
        }
        if (!asc) {
            Collections.reverse(found);
        }
        return found;
    }

    /** Writes back what a caller may change on a stored message: its local extension. */
    public void updateIMMessage(IMMessage message) {
        synchronized (messages) {
            for (MessageRecord m : messages) {
                if (m.uuid.equals(message.getUuid())) {
                    Map<String, Object> ext = message.getLocalExtension();
                    m.localExtension = ext == null ? null : new HashMap<>(ext);
                }
            }
        }
    }

    public void deleteChattingHistory(IMMessage message) {
        synchronized (messages) {
            removeWhere(message.getUuid());
        }
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).inSession(account, sessionType)) {
                    messages.remove(i);
                }
            }
        }
    }

    /** Drops every message of the signed-in account (the recent list is built from them, so it goes too). */
    public void clearMsgDatabase(boolean clearRecent) {
        String me = NIMClient.getCurrentAccount();
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).involves(me)) {
                    messages.remove(i);
                }
            }
        }
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        synchronized (messages) {
            for (MessageRecord m : messages) {
                if (m.isIncoming() && m.inSession(account, sessionType)) {
                    m.read = true;
                }
            }
        }
    }

    /** One entry per peer of the signed-in account, the latest conversation first. */
    public List<RecentContact> queryRecentContactsBlock() {
        String me = NIMClient.getCurrentAccount();
        Map<String, Recent> byPeer = new LinkedHashMap<>();
        synchronized (messages) {
            for (MessageRecord m : messages) {
                if (me == null || !m.involves(me)) {
                    continue;
                }
                String peer = m.getSessionId().toLowerCase();
                Recent recent = byPeer.get(peer);
                if (recent == null) {
                    recent = new Recent(m.getSessionId());
                    byPeer.put(peer, recent);
                }
                if (m.time >= recent.time) {
                    recent.time = m.time;
                }
                if (m.isIncoming() && !m.read) {
                    recent.unread++;
                }
            }
        }
        List<RecentContact> list = new ArrayList<>(byPeer.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    private static void removeWhere(String uuid) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).uuid.equals(uuid)) {
                messages.remove(i);
            }
        }
    }

    private static class Recent implements RecentContact {
        final String contactId;
        long time = Long.MIN_VALUE;
        int unread;

        Recent(String contactId) {
            this.contactId = contactId;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}
