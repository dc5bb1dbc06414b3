/*
 * Maps the first row of a bound user query onto a new UserBean, or yields null when no row
 * matches. UserDaoImpl builds and binds the statement, then passes it in along with itself. RxRoom
 * calls call() each time the Flowable needs fresh data, so one statement is run repeatedly against
 * the dao's database. Each call opens and closes its own cursor, so nothing but the statement is
 * kept between runs.
 */
package com.calrora.xixiangyu.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.calrora.xixiangyu.model.bean.user.UserBean;

import java.util.concurrent.Callable;

class UserQueryCallable implements Callable<UserBean> {
    /**
     * Held only so call can reach the dao's database field.
     */
    final UserDaoImpl dao;
    /**
     * Already bound with the user id by getUser and reused unchanged on every call.
     */
    final RoomSQLiteQuery statement;

    UserQueryCallable(UserDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Hands the pooled query back once this callable is collected
    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public UserBean call() throws Exception {
        // The cursor is opened before the try, so if the query itself throws there is nothing to
        // close yet.
        Cursor _cursor = this.dao.database.query(this.statement);
        try {
            // Every column index is resolved by name before any row is read, so the mapping does
            // not depend on the column order that SELECT * returns. getColumnIndexOrThrow throws
            // IllegalArgumentException if the users table lacks any of these 34 columns.
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("user_token");
            int _cursorIndexOfImId = _cursor.getColumnIndexOrThrow("im_id");
            int _cursorIndexOfImToken = _cursor.getColumnIndexOrThrow("im_token");
            int _cursorIndexOfVipType = _cursor.getColumnIndexOrThrow("vip_type");
            int _cursorIndexOfVipValidDate = _cursor.getColumnIndexOrThrow("vip_valid_date");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfIsUserInfo = _cursor.getColumnIndexOrThrow("isUserInfo");
            int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
            int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
            int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
            int _cursorIndexOfBackground = _cursor.getColumnIndexOrThrow("background");
            int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            int _cursorIndexOfVideoPath = _cursor.getColumnIndexOrThrow("videoPath");
            int _cursorIndexOfSuspendTime = _cursor.getColumnIndexOrThrow("suspendTime");
            int _cursorIndexOfIsImDisturb = _cursor.getColumnIndexOrThrow("isImDisturb");
            int _cursorIndexOfIsDistance = _cursor.getColumnIndexOrThrow("isDistance");
            int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
            int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            int _cursorIndexOfLocality = _cursor.getColumnIndexOrThrow("locality");
            int _cursorIndexOfContactInformation = _cursor.getColumnIndexOrThrow("contactInformation");
            int _cursorIndexOfConcernCount = _cursor.getColumnIndexOrThrow("concernCount");
            int _cursorIndexOfFansCount = _cursor.getColumnIndexOrThrow("fansCount");
            int _cursorIndexOfFriendCount = _cursor.getColumnIndexOrThrow("friendCount");
            int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
            int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
            int _cursorIndexOfVideoCheckStatus = _cursor.getColumnIndexOrThrow("videoCheckStatus");
            int _cursorIndexOfCarCheckStatus = _cursor.getColumnIndexOrThrow("carCheckStatus");
            int _cursorIndexOfRealNameStatus = _cursor.getColumnIndexOrThrow("realNameStatus");
            int _cursorIndexOfVipName = _cursor.getColumnIndexOrThrow("vipName");
            int _cursorIndexOfIsOpenCmt = _cursor.getColumnIndexOrThrow("is_open_cmt");
            int _cursorIndexOfIsReceive = _cursor.getColumnIndexOrThrow("isReceive");
            int _cursorIndexOfIsReal = _cursor.getColumnIndexOrThrow("isReal");
            // Stays null when the cursor is empty, and that null is what call returns for an
            // unknown id.
            UserBean _result = null;
            // moveToFirst returns false on an empty cursor; with LIMIT 1 in the query, at most one
            // row is ever read here.
            if (_cursor.moveToFirst()) {
                _result = new UserBean();
                _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
                _result.setUserToken(_cursor.getString(_cursorIndexOfUserToken));
                _result.setImId(_cursor.getString(_cursorIndexOfImId));
                _result.setImToken(_cursor.getString(_cursorIndexOfImToken));
                _result.setVipType(_cursor.getString(_cursorIndexOfVipType));
                _result.setVipValidDate(_cursor.getString(_cursorIndexOfVipValidDate));
                _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _result.setIsUserInfo(_cursor.getString(_cursorIndexOfIsUserInfo));
                _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
                _result.setSex(_cursor.getString(_cursorIndexOfSex));
                _result.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
                _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                _result.setBackground(_cursor.getString(_cursorIndexOfBackground));
                _result.setVideoId(_cursor.getString(_cursorIndexOfVideoId));
                _result.setVideoPath(_cursor.getString(_cursorIndexOfVideoPath));
                _result.setSuspendTime(_cursor.getString(_cursorIndexOfSuspendTime));
                _result.setIsImDisturb(_cursor.getString(_cursorIndexOfIsImDisturb));
                _result.setIsDistance(_cursor.getString(_cursorIndexOfIsDistance));
                _result.setLon(_cursor.getString(_cursorIndexOfLon));
                _result.setLat(_cursor.getString(_cursorIndexOfLat));
                _result.setLocality(_cursor.getString(_cursorIndexOfLocality));
                _result.setContactInformation(_cursor.getString(_cursorIndexOfContactInformation));
                _result.setConcernCount(_cursor.getString(_cursorIndexOfConcernCount));
                _result.setFansCount(_cursor.getString(_cursorIndexOfFansCount));
                _result.setFriendCount(_cursor.getString(_cursorIndexOfFriendCount));
                // age and isReceive are the only columns read with getInt; every other column,
                // including the counts, money, lon and lat, is read as a string.
                _result.setAge(_cursor.getInt(_cursorIndexOfAge));
                _result.setMoney(_cursor.getString(_cursorIndexOfMoney));
                _result.setVideoCheckStatus(_cursor.getString(_cursorIndexOfVideoCheckStatus));
                _result.setCarCheckStatus(_cursor.getString(_cursorIndexOfCarCheckStatus));
                _result.setRealNameStatus(_cursor.getString(_cursorIndexOfRealNameStatus));
                _result.setVipName(_cursor.getString(_cursorIndexOfVipName));
                _result.setIs_open_cmt(_cursor.getString(_cursorIndexOfIsOpenCmt));
                _result.setIsReceive(_cursor.getInt(_cursorIndexOfIsReceive));
                _result.setIsReal(_cursor.getString(_cursorIndexOfIsReal));
            }
            // The return value is computed before the finally block runs, so the bean is complete
            // before the cursor is closed.
            return _result;
        } finally {
            // Runs on every path, including when getColumnIndexOrThrow throws midway, so the
            // cursor is never left open.
            _cursor.close();
        }
    }
}
