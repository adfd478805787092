/*
 * Holds one notice record. The constructor sets all eight string fields at once, and there are no
 * setters, so nothing changes after construction. Getters exist for only six fields, so the token
 * and notice id stay inside the object. Because the class is Serializable, an instance can be
 * passed whole as an Intent extra.
 */
package com.android.juuwei.service.vchetong.model;

import java.io.Serializable;

public class NoticeInfo implements Serializable {
    private String id;
    private String token;
    private String title;
    private String content;
    private String author;
    private String noticeId;
    private String time;
    private String name;

    public NoticeInfo(String id, String token, String title, String content, String author, String noticeId, String time, String name) {
        this.id = id;
        this.token = token;
        this.title = title;
        this.content = content;
        this.author = author;
        this.noticeId = noticeId;
        this.time = time;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }
}
