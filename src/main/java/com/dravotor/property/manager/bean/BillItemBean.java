/*
 * Holds one bill line as Jackson fills it from JSON, with each field's key given by its
 * @JsonProperty annotation. currentCharge, historyCharge and remainingDays arrive as strings and
 * are kept unparsed; payment is the only numeric field.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.base.Entity;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 用户账单条目Bean
 */
public class BillItemBean extends Entity {

    private static final long serialVersionUID = -5148749465295826175L;
    @JsonProperty("ton")
    private String ton;
    @JsonProperty("currentCharge")
    private String currentCharge;
    @JsonProperty("historyCharge")
    private String historyCharge;
    @JsonProperty("name")
    private String name;
    /**
     * payment is a double, so it stays 0.0 when the JSON lacks it, whereas the String fields stay
     * null.
     */
    @JsonProperty("payment")
    private double payment;
    /**
     * The JSON key is spelled remaingingDays while the field and accessors use remainingDays. The
     * annotation must match the key the server sends, or the value stays null.
     */
    @JsonProperty("remaingingDays")
    private String remainingDays;
    @JsonProperty("carNo")
    private String carNo;
    @JsonProperty("carPosType")
    private String carPosType;

    public String getTon() {
        return ton;
    }

    public void setTon(String ton) {
        this.ton = ton;
    }

    public String getCurrentCharge() {
        return currentCharge;
    }

    public void setCurrentCharge(String currentCharge) {
        this.currentCharge = currentCharge;
    }

    public String getHistoryCharge() {
        return historyCharge;
    }

    public void setHistoryCharge(String historyCharge) {
        this.historyCharge = historyCharge;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarPosType() {
        return carPosType;
    }

    public void setCarPosType(String carPosType) {
        this.carPosType = carPosType;
    }

}
