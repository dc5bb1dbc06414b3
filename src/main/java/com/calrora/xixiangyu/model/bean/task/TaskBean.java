package com.calrora.xixiangyu.model.bean.task;

import java.io.Serializable;

/**
 * One reward task. Status "0" is to do, "1" claimable and "2" done; taskCode decides where a tap
 * leads, and awardNum is the diamonds it gives.
 */
public class TaskBean implements Serializable {

    private String id;
    private String taskCode;
    private String status;
    private String content;
    private String awardNum;

    public String getId() {
        return id;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getAwardNum() {
        return awardNum;
    }
}
