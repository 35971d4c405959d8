/*
 * Binds a logout reply's JSON data object to the nested Logout type.
 */
package com.dravotor.property.manager.bean.result;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 退出结果类
 *
 */
public class LogoutResult extends NetReqResult {

	@JsonProperty("data")
	public Logout data;

	public Logout getData() {
		return data;
	}

	public void setData(Logout data) {
		this.data = data;
	}

	/**
	 * Maps the reply's msg key to the field named data and its status key to a boolean flag.
	 */
	public class Logout {
		@JsonProperty("msg")
		public String data;

		@JsonProperty("status")
		public boolean status;
	}

	public static NetReqResult parseTest() {
		return parseTestResult();
	}

	public static LogoutResult parseTestResult() {
		return null;
	}
}
