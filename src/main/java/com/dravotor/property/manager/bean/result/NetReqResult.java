/*
 * Status envelope decoded from the keys code and msg.
 */
package com.dravotor.property.manager.bean.result;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 网络请求结果基类: code 200 成功, 401 token失效, 其他为错误, msg 为错误信息
 */
public class NetReqResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int CODE_OK = 200;
	public static final int CODE_TOKEN_INVALID = 401;

	@JsonProperty("code")
	private int code;
	@JsonProperty("msg")
	private String msg;

	/**
	 * True only for exactly 200. A response without code decodes to 0, which is neither OK nor
	 * TokenInvalid.
	 */
	public boolean OK() {
		return code == CODE_OK;
	}

	public boolean TokenInvalid() {
		return code == CODE_TOKEN_INVALID;
	}

	public String getErrorMsg() {
		return msg;
	}
}
