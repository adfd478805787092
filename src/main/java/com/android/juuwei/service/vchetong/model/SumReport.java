/*
 * Carries a block of summary counts, all kept as Strings rather than numbers. Users, reservations,
 * insurance, maintenance and rescue each have a day, week and month figure. Reservations and
 * maintenance also have an untreated figure, and promotions and traded cars have a day and a total
 * count. There are no getters or setters, so the values are fixed by the constructor.
 */
package com.android.juuwei.service.vchetong.model;

public class SumReport {
    private String userDay;
    private String userWeek;
    private String userMonth;
    private String reserveDay;
    private String reserveWeek;
    private String reserveMonth;
    private String reserveUntreated;
    private String insuranceDay;
    private String insuranceWeek;
    private String insuranceMonth;
    private String maintainDay;
    private String maintainWeek;
    private String maintainMonth;
    private String maintainUntreated;
    private String rescueDay;
    private String rescueWeek;
    private String rescueMonth;
    private String promotionDay;
    private String promotionCount;
    private String cartradedDay;
    private String cartradedCount;
    private String carCount;
    private String sCount;
    private String userTotal;

    /**
     * The parameters follow the field order one for one. Every argument is a String, so swapping
     * two of them at a call site still compiles and silently stores each value in the wrong field.
     * Keep this order in step with the fields when adding or removing one.
     */
    public SumReport(String userDay, String userWeek, String userMonth, String reserveDay, String reserveWeek, String reserveMonth, String reserveUntreated, String insuranceDay, String insuranceWeek, String insuranceMonth, String maintainDay, String maintainWeek, String maintainMonth, String maintainUntreated, String rescueDay, String rescueWeek, String rescueMonth, String promotionDay, String promotionCount, String cartradedDay, String cartradedCount, String carCount, String sCount, String userTotal) {
        this.userDay = userDay;
        this.userWeek = userWeek;
        this.userMonth = userMonth;
        this.reserveDay = reserveDay;
        this.reserveWeek = reserveWeek;
        this.reserveMonth = reserveMonth;
        this.reserveUntreated = reserveUntreated;
        this.insuranceDay = insuranceDay;
        this.insuranceWeek = insuranceWeek;
        this.insuranceMonth = insuranceMonth;
        this.maintainDay = maintainDay;
        this.maintainWeek = maintainWeek;
        this.maintainMonth = maintainMonth;
        this.maintainUntreated = maintainUntreated;
        this.rescueDay = rescueDay;
        this.rescueWeek = rescueWeek;
        this.rescueMonth = rescueMonth;
        this.promotionDay = promotionDay;
        this.promotionCount = promotionCount;
        this.cartradedDay = cartradedDay;
        this.cartradedCount = cartradedCount;
        this.carCount = carCount;
        this.sCount = sCount;
        this.userTotal = userTotal;
    }
}
