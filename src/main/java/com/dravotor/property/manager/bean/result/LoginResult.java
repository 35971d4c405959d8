/*
 * Binds a login reply's JSON data object to a LoginUser; unlike the detail results, this field
 * starts null.
 */
package com.dravotor.property.manager.bean.result;

import com.dravotor.property.manager.bean.LoginUser;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 登陆结果类
 *
 */
public class LoginResult extends NetReqResult {

	@JsonProperty("data")
	public LoginUser data;

	public LoginUser getData() {
		return data;
	}

	public void setData(LoginUser data) {
		this.data = data;
	}

	/**
	 * Returns parseTestResult's value typed as the NetReqResult base.
	 */
	public static NetReqResult parseTest() {
		return parseTestResult();
	}

	public static LoginResult parseTestResult() {
		return null;
	}
}
