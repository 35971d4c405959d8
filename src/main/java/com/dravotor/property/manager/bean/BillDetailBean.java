/*
 * Bill detail that Jackson decodes from JSON keys named like its fields. Values are set on the
 * annotated fields, so the class has only getters. detailList starts empty, so it is never null
 * when the JSON omits it. Instances are Serializable through Entity.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.base.Entity;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 账单详情: billType 1 水费, 4 物业费, 5 停车费, 6 能耗费
 */
public class BillDetailBean extends Entity {

	private static final long serialVersionUID = 1L;

	@JsonProperty("name")
	private String name;
	@JsonProperty("billType")
	private int billType;
	@JsonProperty("detailList")
	private List<BillItemBean> detailList = new ArrayList<BillItemBean>();
	@JsonProperty("houseArea")
	private double houseArea;
	@JsonProperty("houseAreaUnit")
	private String houseAreaUnit;
	@JsonProperty("unitPrice")
	private double unitPrice;
	@JsonProperty("unitPriceUnit")
	private String unitPriceUnit;
	@JsonProperty("worker")
	private String worker;

	public String getName() {
		return name;
	}

	public int getBillType() {
		return billType;
	}

	public List<BillItemBean> getDetailList() {
		return detailList;
	}

	public double getHouseArea() {
		return houseArea;
	}

	public String getHouseAreaUnit() {
		return houseAreaUnit;
	}

	public double getUnitPrice() {
		return unitPrice;
	}

	public String getUnitPriceUnit() {
		return unitPriceUnit;
	}

	public String getWorker() {
		return worker;
	}
}
