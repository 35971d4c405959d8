/*
 * Renders each EventBriefBean from the inherited mDatas list as a list_cell_event_bean row,
 * filling title, address, friendly creation time, originator name and phone, price, a status text,
 * a payment badge and a status icon. Views are cached in a ButterKnife-bound ViewHolder kept as
 * the row's tag. The icon and badge are first hidden, then set by a chain of checks on the
 * logged-in user's type and the event's type, flow status, record status and pay type. Later
 * checks can override earlier ones.
 */
package com.dravotor.property.manager.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.ListBaseAdapter;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.tools.ToolDateTime;

/**
 * 负责显示事件简要内容的ListView的adapter
 */
public class EventBriefListAdapter extends ListBaseAdapter<EventBriefBean> {

	@Override
	public View getRealView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// A recycled view without a holder tag is inflated anew, so the cast below only runs on
		// views this method built.
		if (convertView == null || convertView.getTag() == null) {
			convertView = View.inflate(parent.getContext(),
					R.layout.list_cell_event_bean, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		EventBriefBean eventBriefBean = mDatas.get(position);
		// 显示标题
		vh.title.setText(eventBriefBean.getName());
		vh.title.getPaint().setFakeBoldText(true);
		vh.address.setText(eventBriefBean.getUserAddress());
		vh.timeDescription.setText(ToolDateTime.formatFriendly(eventBriefBean
				.getCreateTimestamp()));
		vh.originator.setText(eventBriefBean.getUserName());
		vh.originatorMobile.setText(eventBriefBean.getUserPhone());
		// A payment of -1 hides the price. Any other value, including 0, is shown with the yuan
		// suffix, so 15 becomes 15元.
		if (eventBriefBean.getPayment() == -1) {
			vh.moneny.setVisibility(View.GONE);
		} else {
			vh.moneny.setVisibility(View.VISIBLE);
			vh.moneny.setText(eventBriefBean.getPayment() + "元");
		}
		// Both are hidden first so a recycled row never keeps the icon or badge of the event it
		// showed before, and the branches below only turn them back on.
		vh.imageViewStatus.setVisibility(View.GONE);
		vh.paystatus.setVisibility(View.GONE);
		// In this block only manager users get a status icon. An invalid flow takes priority over
		// the record status, and only the added record status shows the second icon.
		if (AppContext.getInstance().getLoginUser().getUserType() == Constants.app_type_manager) {
			if (eventBriefBean.getFlowStatus() == Constants.flow_status_invalid) {
				vh.imageViewStatus.setVisibility(View.VISIBLE);
				vh.imageViewStatus.setImageResource(R.drawable.icon_wufajiedan);
			} else if (eventBriefBean.getRecordStatus() == Constants.record_status_normal) {
				vh.imageViewStatus.setVisibility(View.GONE);
			} else if (eventBriefBean.getRecordStatus() == Constants.record_status_add) {
				vh.imageViewStatus.setVisibility(View.VISIBLE);
				vh.imageViewStatus.setImageResource(R.drawable.icon_xuzhong);
			} else {
				vh.imageViewStatus.setVisibility(View.GONE);
			}
		} else {
			vh.imageViewStatus.setVisibility(View.GONE);
		}

		// Repair and apply events use one set of flow statuses and all other types use another.
		// Both done statuses share the completed label, and an unmatched status writes an empty
		// string, which clears stale text.
		if (eventBriefBean.getEventType() == Constants.eventType_repair
				|| eventBriefBean.getEventType() == Constants.eventType_apply) {
			if (eventBriefBean.getFlowStatus() == Constants.flow_status_unHandle) {
				vh.iv_text_status.setText("未派单");
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_Handling) {
				vh.iv_text_status.setText("受理中");
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_accept) {
				vh.iv_text_status.setText("已派单");
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_done) {
				vh.iv_text_status.setText("已完成");
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_done_comment) {
				vh.iv_text_status.setText("已完成");
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_invalid) {
				vh.iv_text_status.setText("无法接单");
			} else {
				vh.iv_text_status.setText("");
			}
		} else {
			if (eventBriefBean.getFlowStatus() == Constants.flow_status_invalid) {
				vh.iv_text_status.setText("无法接单");
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_undo) {
				vh.iv_text_status.setText("未派单");
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_done) {
				vh.iv_text_status.setText("已完成");
			} else if (eventBriefBean.getFlowStatus() == Constants.flow_status_accept) {
				vh.iv_text_status.setText("已派单");
			} else {
				vh.iv_text_status.setText("");
			}
		}
		// Event types outside both groups keep the badge hidden from the reset above.
		if (eventBriefBean.getEventType() == Constants.eventType_repair
				|| eventBriefBean.getEventType() == Constants.eventType_apply
				|| eventBriefBean.getEventType() == Constants.eventType_bill) {
			vh.paystatus.setVisibility(View.GONE);
		} else if (eventBriefBean.getEventType() == Constants.eventType_water
				|| eventBriefBean.getEventType() == Constants.eventType_food
				|| eventBriefBean.getEventType() == Constants.eventType_xiche
				|| eventBriefBean.getEventType() == Constants.eventType_jiazheng) {
			// Either online pay type shows the same label in the normal text color, while cash on
			// delivery shows its label in red.
			if (eventBriefBean.getPayType() == Constants.pay_type_ALIA
					|| eventBriefBean.getPayType() == Constants.pay_type_WX) {
				vh.paystatus.setVisibility(View.VISIBLE);
				vh.paystatus.setText("在线支付");
				vh.paystatus.setTextColor(parent.getContext().getResources()
						.getColor(R.color.color_textview));
			} else if (eventBriefBean.getPayType() == Constants.pay_type_COD) {
				vh.paystatus.setVisibility(View.VISIBLE);
				vh.paystatus.setText("货到付款");
				vh.paystatus.setTextColor(parent.getContext().getResources()
						.getColor(R.color.red_text));
			} else {
				vh.paystatus.setVisibility(View.GONE);
			}
		}
		// This runs after the manager block and for any user type, so for this event type the
		// record status alone decides the icon, replacing an invalid-flow icon set earlier.
		if (eventBriefBean.getEventType() == Constants.eventType_jiazheng) {
			if (eventBriefBean.getRecordStatus() == Constants.record_status_normal) {
				vh.imageViewStatus.setVisibility(View.GONE);
			} else if (eventBriefBean.getRecordStatus() == Constants.record_status_add) {
				vh.imageViewStatus.setVisibility(View.VISIBLE);
				vh.imageViewStatus.setImageResource(R.drawable.icon_xuzhong);
			} else {
				vh.imageViewStatus.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	public static class ViewHolder {
		@Bind(R.id.iv_text_status)
		TextView iv_text_status;
		@Bind(R.id.iv_address)
		TextView address;
		@Bind(R.id.iv_money)
		TextView moneny;
		@Bind(R.id.imageViewStatus)
		ImageView imageViewStatus;
		@Bind(R.id.iv_timeDescription)
		TextView timeDescription;
		@Bind(R.id.iv_title)
		TextView title;

		@Bind(R.id.iv_paystatus)
		TextView paystatus;
		@Bind(R.id.iv_originator)
		TextView originator;
		@Bind(R.id.iv_originatorMobile)
		TextView originatorMobile;

		/**
		 * Binding happens once per inflated row, and the fields stay package-private so the binder
		 * in this package can assign them.
		 */
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
