/*
 * Gathers shared constants: string keys, result and request codes, and numeric codes for event
 * types, bill types, flow and handle statuses, app and pay types, detail fragments and record
 * statuses.
 */
package com.dravotor.property.manager.commom;

public interface Constants {
	/** 声明String类型常量  私密token **/
	public static final String PROP_KEY_PRIVATE_TOKEN = "private_token";
	public static final String BUNDLE_COMMUNITY_NAME = "coummunity_name";
	public static final String BUNDLE_COMMUNITY_ID = "coummunity_ID";
	public static final String BUNDLE_EVENT_TYPE = "event_type";
	public static final String BUNDLE_EVENT_FLOW_STATUS = "event_flow_status";
	public static final String BUNDLE_EVENT_HANDLE_STATUS = "event_handle_status";
	public static final String BUNDLE_EVENT_OBJECT = "event_oject";
	public static final String BUNDLE_EVENT_WORKER = "event_worker";
	public static final String BUNDLE_EVENT_ID = "event_id";
	public static final String INTENT_NAME_BUNDLE_EVENT = "intent_bundle_event";

	/**
	 * Result codes and request codes are separate sets whose values overlap (2000 and 3000 appear
	 * in both), so a code must be read by the set it came from.
	 */
	public static final int RESULT_CODE_OK = 2000;
	public static final int RESULT_CODE_CANCEL = 3000;

	public static final int REQUEST_CODE_GET_COMMUNITY = 1000;
	public static final int REQUEST_CODE_PROFILE = 2000;
	public static final int REQUEST_CODE_EVENT_DETAILS = 3000;
	public static final int REQUEST_CODE_EVENT_WORKER = 4000;
	// 维修
	public static final int eventType_repair = 1;
	// 申请
	public static final int eventType_apply  = 2;
	// 水费
	public static final int eventType_water = 4;
	// 餐饮
	public static final int eventType_food = 5;
	/**
	 * Zero sits outside the numbered types 1 to 8 as the all value.
	 */
	public static final int eventType_all = 0;
	// 账单
	public static final int eventType_bill = 3;
	//洗车
	public static final int eventType_xiche = 6;
	//家政
	public static final int eventType_jiazheng = 7;
	//其他
	public static final int eventType_others = 8;
	
	/**
	 * Bill type codes are their own numbering, so 4 here means property while event type 4 means
	 * water.
	 */
	public static final int bill_type_water = 1;
	public static final int bill_type_parking = 5;
	public static final int bill_type_property = 4;
	public static final int bill_type_energy_consumption = 6;
	
	/**
	 * Flow statuses run 1 to 5 plus 7; two names share the value 2, so a flow status of 2 compares
	 * equal to both.
	 */
	public static final int flow_status_unHandle = 1;
	public static final int flow_status_undo  = 2;
	public static final int flow_status_Handling = 2;
	public static final int flow_status_accept  = 3;
	public static final int flow_status_done  = 4;
	public static final int flow_status_done_comment  = 5;
	public static final int flow_status_invalid  = 7;
	
	/**
	 * Handle status uses 0 and 1, starting at zero unlike the flow statuses.
	 */
	public static final int handle_status_undo  = 0;
	public static final int handle_status_done  = 1;
	
	public static final int app_type_manager = 2;
	public static final int app_type_worker = 3;
	
	public static final int pay_type_ALIA = 1;
	public static final int pay_type_WX = 2;
	public static final int pay_type_COD = 3;
	
	public static final int FRAGMENT_DETAIL_PERSION = 1;
	public static final int FRAGMENT_DETAIL_CONTENNT = 2;
	public static final int FRAGMENT_DETAIL_WORK = 3;
	public static final int FRAGMENT_DETAIL_BILL_CHARGE = 4;
	public static final int FRAGMENT_DETAIL_BILL_SHOW = 5;
	
	public static final int record_status_normal = 0;
	public static final int record_status_add = 1;
	
}
