/*
 * Logged-in user that Jackson decodes and that AppContext stores as a JSON string in preferences.
 * The same annotations drive both reading and writing, so renaming a key stops users saved earlier
 * from decoding into that field.
 */
package com.dravotor.property.manager.bean;

import com.dravotor.property.manager.base.Entity;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 登录用户: userType 2 管理员, 3 工作人员
 */
public class LoginUser extends Entity {

	private static final long serialVersionUID = 1L;

	@JsonProperty("token")
	private String token;
	@JsonProperty("communityId")
	private int communityId;
	@JsonProperty("userType")
	private int userType;
	@JsonProperty("realName")
	private String realName;
	@JsonProperty("mobile")
	private String mobile;

	public String getToken() {
		return token;
	}

	public int getCommunityId() {
		return communityId;
	}

	public int getUserType() {
		return userType;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getMobile() {
		return mobile;
	}
}
