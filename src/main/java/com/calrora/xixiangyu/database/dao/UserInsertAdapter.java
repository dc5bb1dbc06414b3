package com.calrora.xixiangyu.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.calrora.xixiangyu.model.bean.user.UserBean;

/**
 * Binds a UserBean to INSERT OR REPLACE on users. Parameter n fills the nth column listed in
 * createQuery, 34 in all. Adding a column means adding a placeholder and a bind step at the same
 * position.
 */
class UserInsertAdapter extends EntityInsertionAdapter<UserBean> {
    final UserDaoImpl userDao;

    UserInsertAdapter(UserDaoImpl userDao, RoomDatabase database) {
        super(database);
        this.userDao = userDao;
    }

    @Override
    public String createQuery() {
        // A replace writes every column, so any field left unset in the bean takes the value bound
        // from it and does not keep the old stored one.
        return "INSERT OR REPLACE INTO `users`(`user_id`,`user_token`,`im_id`,`im_token`,`vip_type`,`vip_valid_date`,`status`,`isUserInfo`,`nickname`,`sex`,`birthday`,`avatar`,`background`,`videoId`,`videoPath`,`suspendTime`,`isImDisturb`,`isDistance`,`lon`,`lat`,`locality`,`contactInformation`,`concernCount`,`fansCount`,`friendCount`,`age`,`money`,`videoCheckStatus`,`carCheckStatus`,`realNameStatus`,`vipName`,`is_open_cmt`,`isReceive`,`isReal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(a.i.a.h statement, UserBean value) {
        // user_id is the first parameter. Each nullable getter has its own branch, so every one of
        // the 34 positions is bound on every call.
        if (value.getUserId() == null) {
            statement.d(1);
        } else {
            statement.a(1, value.getUserId());
        }
        if (value.getUserToken() == null) {
            statement.d(2);
        } else {
            statement.a(2, value.getUserToken());
        }
        if (value.getImId() == null) {
            statement.d(3);
        } else {
            statement.a(3, value.getImId());
        }
        if (value.getImToken() == null) {
            statement.d(4);
        } else {
            statement.a(4, value.getImToken());
        }
        if (value.getVipType() == null) {
            statement.d(5);
        } else {
            statement.a(5, value.getVipType());
        }
        if (value.getVipValidDate() == null) {
            statement.d(6);
        } else {
            statement.a(6, value.getVipValidDate());
        }
        if (value.getStatus() == null) {
            statement.d(7);
        } else {
            statement.a(7, value.getStatus());
        }
        if (value.getIsUserInfo() == null) {
            statement.d(8);
        } else {
            statement.a(8, value.getIsUserInfo());
        }
        if (value.getNickname() == null) {
            statement.d(9);
        } else {
            statement.a(9, value.getNickname());
        }
        if (value.getSex() == null) {
            statement.d(10);
        } else {
            statement.a(10, value.getSex());
        }
        if (value.getBirthday() == null) {
            statement.d(11);
        } else {
            statement.a(11, value.getBirthday());
        }
        if (value.getAvatar() == null) {
            statement.d(12);
        } else {
            statement.a(12, value.getAvatar());
        }
        if (value.getBackground() == null) {
            statement.d(13);
        } else {
            statement.a(13, value.getBackground());
        }
        if (value.getVideoId() == null) {
            statement.d(14);
        } else {
            statement.a(14, value.getVideoId());
        }
        if (value.getVideoPath() == null) {
            statement.d(15);
        } else {
            statement.a(15, value.getVideoPath());
        }
        if (value.getSuspendTime() == null) {
            statement.d(16);
        } else {
            statement.a(16, value.getSuspendTime());
        }
        if (value.getIsImDisturb() == null) {
            statement.d(17);
        } else {
            statement.a(17, value.getIsImDisturb());
        }
        if (value.getIsDistance() == null) {
            statement.d(18);
        } else {
            statement.a(18, value.getIsDistance());
        }
        if (value.getLon() == null) {
            statement.d(19);
        } else {
            statement.a(19, value.getLon());
        }
        if (value.getLat() == null) {
            statement.d(20);
        } else {
            statement.a(20, value.getLat());
        }
        if (value.getLocality() == null) {
            statement.d(21);
        } else {
            statement.a(21, value.getLocality());
        }
        if (value.getContactInformation() == null) {
            statement.d(22);
        } else {
            statement.a(22, value.getContactInformation());
        }
        if (value.getConcernCount() == null) {
            statement.d(23);
        } else {
            statement.a(23, value.getConcernCount());
        }
        if (value.getFansCount() == null) {
            statement.d(24);
        } else {
            statement.a(24, value.getFansCount());
        }
        if (value.getFriendCount() == null) {
            statement.d(25);
        } else {
            statement.a(25, value.getFriendCount());
        }
        // Age has no null branch, so the value from getAge is bound unconditionally at position
        // 26.
        statement.a(26, value.getAge());
        if (value.getMoney() == null) {
            statement.d(27);
        } else {
            statement.a(27, value.getMoney());
        }
        if (value.getVideoCheckStatus() == null) {
            statement.d(28);
        } else {
            statement.a(28, value.getVideoCheckStatus());
        }
        if (value.getCarCheckStatus() == null) {
            statement.d(29);
        } else {
            statement.a(29, value.getCarCheckStatus());
        }
        if (value.getRealNameStatus() == null) {
            statement.d(30);
        } else {
            statement.a(30, value.getRealNameStatus());
        }
        if (value.getVipName() == null) {
            statement.d(31);
        } else {
            statement.a(31, value.getVipName());
        }
        if (value.getIs_open_cmt() == null) {
            statement.d(32);
        } else {
            statement.a(32, value.getIs_open_cmt());
        }
        // isReceive has no null branch either, so position 33 is always bound from getIsReceive.
        statement.a(33, value.getIsReceive());
        if (value.getIsReal() == null) {
            statement.d(34);
        } else {
            statement.a(34, value.getIsReal());
        }
    }
}
