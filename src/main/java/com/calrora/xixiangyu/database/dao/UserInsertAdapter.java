/*
 * Writes a whole UserBean into users with INSERT OR REPLACE, binding 34 values in the exact order
 * of the column list. A row that conflicts on a unique key is removed and written again with every
 * column taken from the bean. Fields the bean leaves null become SQL NULL rather than keeping the
 * old values.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.calrora.xixiangyu.model.bean.user.UserBean;

class UserInsertAdapter extends EntityInsertionAdapter<UserBean> {
    final UserDaoImpl userDao;

    UserInsertAdapter(UserDaoImpl userDao, RoomDatabase database) {
        super(database);
        this.userDao = userDao;
    }

    @Override
    public String createQuery() {
        // The column list and the placeholders must keep the same length and order as the binds in
        // bind(); adding a field means adding a column, a question mark and a bind at the matching
        // index, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `users`(`user_id`,`user_token`,`im_id`,`im_token`,`vip_type`,`vip_valid_date`,`status`,`isUserInfo`,`nickname`,`sex`,`birthday`,`avatar`,`background`,`videoId`,`videoPath`,`suspendTime`,`isImDisturb`,`isDistance`,`lon`,`lat`,`locality`,`contactInformation`,`concernCount`,`fansCount`,`friendCount`,`age`,`money`,`videoCheckStatus`,`carCheckStatus`,`realNameStatus`,`vipName`,`is_open_cmt`,`isReceive`,`isReal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Each getter is read, null-checked and bound at its fixed 1-based position; bindString
     * rejects null, which is why every string goes through bindNull when it is absent.
     */
    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, UserBean value) {
        // Position 1, user_id, is also the column the delete and the UserDao query match on.
        if (value.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getUserId());
        }
        // Positions 2 to 4 hold the user token and the IM id and token as strings.
        if (value.getUserToken() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getUserToken());
        }
        if (value.getImId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getImId());
        }
        if (value.getImToken() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getImToken());
        }
        if (value.getVipType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getVipType());
        }
        // vip_valid_date is bound as the bean's string, with no conversion to a number.
        if (value.getVipValidDate() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getVipValidDate());
        }
        if (value.getStatus() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getStatus());
        }
        // isUserInfo at 8, like the other is-prefixed flags apart from isReceive, is stored as a
        // string.
        if (value.getIsUserInfo() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getIsUserInfo());
        }
        if (value.getNickname() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getNickname());
        }
        if (value.getSex() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getSex());
        }
        if (value.getBirthday() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getBirthday());
        }
        if (value.getAvatar() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.getAvatar());
        }
        if (value.getBackground() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getBackground());
        }
        if (value.getVideoId() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.getVideoId());
        }
        if (value.getVideoPath() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, value.getVideoPath());
        }
        if (value.getSuspendTime() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, value.getSuspendTime());
        }
        if (value.getIsImDisturb() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, value.getIsImDisturb());
        }
        if (value.getIsDistance() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, value.getIsDistance());
        }
        // Longitude and latitude at positions 19 and 20 are also strings, so no numeric conversion
        // happens here.
        if (value.getLon() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, value.getLon());
        }
        if (value.getLat() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, value.getLat());
        }
        if (value.getLocality() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, value.getLocality());
        }
        if (value.getContactInformation() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, value.getContactInformation());
        }
        // The three counters at 23 to 25 are strings in the bean and are bound as strings.
        if (value.getConcernCount() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, value.getConcernCount());
        }
        if (value.getFansCount() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, value.getFansCount());
        }
        if (value.getFriendCount() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, value.getFriendCount());
        }
        // Age at position 26 is bound directly with bindLong, one of only two positions without a
        // null branch.
        statement.bindLong(26, value.getAge());
        if (value.getMoney() == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, value.getMoney());
        }
        if (value.getVideoCheckStatus() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, value.getVideoCheckStatus());
        }
        if (value.getCarCheckStatus() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, value.getCarCheckStatus());
        }
        if (value.getRealNameStatus() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, value.getRealNameStatus());
        }
        if (value.getVipName() == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, value.getVipName());
        }
        // Position 32 maps getIs_open_cmt to the column of the same name.
        if (value.getIs_open_cmt() == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, value.getIs_open_cmt());
        }
        // isReceive at position 33 is the second value bound directly as an integer.
        statement.bindLong(33, value.getIsReceive());
        // isReal fills position 34, the last placeholder.
        if (value.getIsReal() == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, value.getIsReal());
        }
    }
}
