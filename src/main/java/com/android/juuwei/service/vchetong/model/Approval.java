/*
 * Serializable holder for one approval request, filled once by the constructor and read only
 * through getters. The activities receive it from an intent bundle under approve. All eighteen
 * values are strings, including status and times, which callers compare as text or turn into
 * numbers themselves.
 */
package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class Approval implements Serializable {
    private String token;
    private String orderNo;
    private String title;
    private String creater;
    private String createName;
    private String approver;
    private String approverName;
    private String content;
    private String createTime;
    private String startTime;
    private String endTime;
    private String lastDay;
    private String destination;
    private String feel;
    private String member;
    private String type;
    private String status;
    private String reviewTime;

    /**
     * All parameters are positional Strings, so swapping two compiles but stores values in the
     * wrong fields; keep the order identical to the field list. token and creater are stored
     * without a getter.
     */
    public Approval(String token, String orderNo, String title, String creater, String createName, String approver, String approverName, String content, String createTime, String startTime, String endTime, String lastDay, String destination, String feel, String member, String type, String status, String reviewTime) {
        this.token = token;
        this.orderNo = orderNo;
        this.title = title;
        this.creater = creater;
        this.createName = createName;
        this.approver = approver;
        this.approverName = approverName;
        this.content = content;
        this.createTime = createTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastDay = lastDay;
        this.destination = destination;
        this.feel = feel;
        this.member = member;
        this.type = type;
        this.status = status;
        this.reviewTime = reviewTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateName() {
        return createName;
    }

    /**
     * Returns the approver field, the approver's id; the display name comes from getApproverName.
     */
    public String getApproverId() {
        return approver;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Callers append 000 and parse it as a long, so it must hold digits only.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLastDay() {
        return lastDay;
    }

    public String getDestination() {
        return destination;
    }

    public String getFeel() {
        return feel;
    }

    public String getMember() {
        return member;
    }

    public String getType() {
        return type;
    }

    /**
     * Callers treat 1 as pending, 2 as approved and any other value as rejected.
     */
    public String getStatus() {
        return status;
    }

    public String getReviewTime() {
        return reviewTime;
    }
}
