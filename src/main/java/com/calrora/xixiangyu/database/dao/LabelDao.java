/*
 * Declares Room reads and batch writes for the labels and backgrounds tables; LabelDaoImpl
 * implements them, and each read is a Flowable that re-queries when its table changes.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.calrora.xixiangyu.model.bean.system.BackgroundBean;
import com.calrora.xixiangyu.model.bean.system.OrganBean;

import java.util.List;

import io.reactivex.Flowable;

/**
 * 标签、配图Dao
 */
@Dao
public interface LabelDao {

    /**
     * LabelInsertAdapter uses INSERT OR REPLACE, so a conflicting label overwrites the stored one.
     */
    @Insert(onConflict = 1)
    void insertLabels(List<OrganBean> labels);

    @Query("SELECT * FROM labels WHERE label_type = :type")
    Flowable<List<OrganBean>> getLabelsByType(String type);

    @Insert(onConflict = 1)
    void insertBackgrounds(List<BackgroundBean> backgrounds);

    @Query("SELECT * FROM labels")
    Flowable<List<OrganBean>> getAllLabels();

    @Query("SELECT * FROM backgrounds")
    Flowable<List<BackgroundBean>> getAllBackgrounds();

}
