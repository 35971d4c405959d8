/*
 * Binds a staff list reply's JSON data array into WorkerBean items for ListEntity.getList, and
 * parseTestResult builds an instance from a bundled JSON asset file instead of a network reply.
 */
package com.dravotor.property.manager.bean.result;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.base.ListEntity;
import com.dravotor.property.manager.bean.WorkerBean;
import com.dravotor.property.manager.tools.ToolFile;
import com.dravotor.property.manager.util.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;

/**
 * 工作人员列表
 *
 */
public class WorkListResult extends NetReqResult implements ListEntity<WorkerBean> {

	@JsonProperty("data")
	private List<WorkerBean> list = new ArrayList<WorkerBean>();

	public static NetReqResult parseTest() {
		return parseTestResult();
	}

	@Override
	public List<WorkerBean> getList() {
		return list;
	}

	public static WorkListResult parseTestResult() {
		// Reads json/CommunityList.json from the app's assets as one string through the AppContext
		// singleton.
		String json = ToolFile.readAssetsValue(AppContext.getInstance(), "json/CommunityList.json");
		try {
			// JsonParseException and JsonMappingException extend IOException, so they must be
			// caught before it; each failure prints its stack trace and falls through to return
			// null.
			return JsonUtils.MAPPER.readValue(json, WorkListResult.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
