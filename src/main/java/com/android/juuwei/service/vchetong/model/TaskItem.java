/*
 * Describes one tile of a task board: a title, an icon value and four label/value pairs for day,
 * week, month and an extra figure. Each label goes with the value in the same position, so
 * getDayLabel belongs with getDayValue, getExtraLabel with getExtraValue, and so on.
 */
package com.android.juuwei.service.vchetong.model;

public class TaskItem {
    private String dayLabel;
    private String weekLabel;
    private String monthLabel;
    private String extraLabel;
    private String dayValue;
    private String weekValue;
    private String monthValue;
    private String extraValue;
    private int iconRes;
    private String title;

    /**
     * The arguments come in blocks: the four labels in day, week, month, extra order, then the
     * four values in the same order, then the icon and the title. All eight texts are Strings, so
     * passing a value where a label belongs is not caught by the compiler.
     */
    public TaskItem(String dayLabel, String weekLabel, String monthLabel, String extraLabel, String dayValue, String weekValue, String monthValue, String extraValue, int iconRes, String title) {
        this.dayLabel = dayLabel;
        this.weekLabel = weekLabel;
        this.monthLabel = monthLabel;
        this.extraLabel = extraLabel;
        this.dayValue = dayValue;
        this.weekValue = weekValue;
        this.monthValue = monthValue;
        this.extraValue = extraValue;
        this.iconRes = iconRes;
        this.title = title;
    }

    public String getDayLabel() {
        return dayLabel;
    }

    public String getWeekLabel() {
        return weekLabel;
    }

    public String getMonthLabel() {
        return monthLabel;
    }

    public String getExtraLabel() {
        return extraLabel;
    }

    public String getDayValue() {
        return dayValue;
    }

    public String getWeekValue() {
        return weekValue;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
