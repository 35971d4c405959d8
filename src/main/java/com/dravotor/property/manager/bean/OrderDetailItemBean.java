/*
 * Mutable row holder with plain getters and setters and no JSON annotations. money is a String
 * rather than a number, and recordStatus and payType are plain ints with no checks on their range.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.base.Entity;

/**
 * 订单列表中的一行: 主订单 recordStatus 0, 续单 1
 */
public class OrderDetailItemBean extends Entity {

	private static final long serialVersionUID = 1L;

	private String title;
	private String remark;
	private String guige;
	private int num;
	private String time;
	private String worker;
	private String money;
	private int recordStatus;
	private int payType;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getGuige() {
		return guige;
	}

	public void setGuige(String guige) {
		this.guige = guige;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getWorker() {
		return worker;
	}

	public void setWorker(String worker) {
		this.worker = worker;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public int getRecordStatus() {
		return recordStatus;
	}

	public void setRecordStatus(int recordStatus) {
		this.recordStatus = recordStatus;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}
}
