/*
 * Feeds order detail items to a list, one row per OrderDetailItemBean. getView inflates
 * layout_order_item, or reuses a recycled row whose ViewHolder sits in the view tag, and then
 * fills the row from the bean at that position. Which row sections are visible depends on the
 * event type fixed at construction. The worker line follows the flow status of the single shared
 * EventBriefBean. The pay label follows each item's pay type, and the status image follows each
 * item's record status.
 */
package com.dravotor.property.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.manager.AppContext;
import com.dravotor.property.manager.R;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.bean.OrderDetailItemBean;
import com.dravotor.property.manager.commom.Constants;

import java.util.List;

/**
 * 订单条目展示
 *
 */
public class OrderItemAdapter extends BaseAdapter {

    /**
     * 数据列表
     */
    private List<OrderDetailItemBean> dataList;

    private Context context;

    /**
     * Chosen once in the constructor, so every row of this adapter uses the same section layout in
     * getView.
     */
    private int eventType;
    private int handlestatus;
    /**
     * Shared by all rows. Its flow status decides the worker line of every item alike, so it must
     * not be null when rows are drawn.
     */
    private EventBriefBean eventBriefBean;

    private LayoutInflater mLayoutInflater = null;

    public OrderItemAdapter(List<OrderDetailItemBean> dataList, int eventType,
                            int handleStatus, EventBriefBean eventBriefBean, Context context) {

        this.context = context;
        this.dataList = dataList;
        this.eventType = eventType;
        this.eventBriefBean = eventBriefBean;
        this.handlestatus = handleStatus;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows. getItem and getView index the list without this check and
        // rely on the list never asking for rows when the count is 0.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public OrderDetailItemBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already holds its ViewHolder in the tag, so only fresh rows are inflated
        // and bound. Because rows are reused, any visibility or text not set below keeps the value
        // from the item the row last showed.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.layout_order_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        OrderDetailItemBean itemBean = dataList.get(position);


        viewHolder.textViewTitle.setText(itemBean.getTitle());//标题

        // Food and water rows are handled the same way: spec and quantity are shown, and time and
        // remark are hidden. For example, num 3 is written as "3".
        if (eventType == Constants.eventType_food) {
            viewHolder.linearLayoutGuige.setVisibility(View.VISIBLE);
            viewHolder.linearLayoutNum.setVisibility(View.VISIBLE);
            viewHolder.linearLayoutTime.setVisibility(View.GONE);
            viewHolder.linearLayoutRemark.setVisibility(View.GONE);
            viewHolder.textViewGuige.setText(itemBean.getGuige());
            viewHolder.textViewNumber.setText(String.valueOf(itemBean.getNum()));
        } else if (eventType == Constants.eventType_water) {
            viewHolder.linearLayoutGuige.setVisibility(View.VISIBLE);
            viewHolder.linearLayoutNum.setVisibility(View.VISIBLE);
            viewHolder.linearLayoutTime.setVisibility(View.GONE);
            viewHolder.linearLayoutRemark.setVisibility(View.GONE);
            viewHolder.textViewGuige.setText(itemBean.getGuige());
            viewHolder.textViewNumber.setText(String.valueOf(itemBean.getNum()));
        } else if (eventType == Constants.eventType_xiche) {
            viewHolder.linearLayoutGuige.setVisibility(View.VISIBLE);
            viewHolder.linearLayoutNum.setVisibility(View.GONE);
            viewHolder.linearLayoutTime.setVisibility(View.GONE);
            viewHolder.linearLayoutRemark.setVisibility(View.VISIBLE);
            viewHolder.textViewTime.setText(itemBean.getTime());
            viewHolder.textViewGuige.setText(itemBean.getGuige());
            viewHolder.textViewNumber.setText(String.valueOf(itemBean.getNum()));
            viewHolder.textViewRemark.setText(itemBean.getRemark());
        } else if (eventType == Constants.eventType_jiazheng) {
            viewHolder.linearLayoutGuige.setVisibility(View.GONE);
            viewHolder.linearLayoutNum.setVisibility(View.GONE);
            viewHolder.linearLayoutTime.setVisibility(View.VISIBLE);
            viewHolder.linearLayoutRemark.setVisibility(View.VISIBLE);
            viewHolder.textViewTime.setText(itemBean.getTime());
            viewHolder.textViewGuige.setText(itemBean.getGuige());
            viewHolder.textViewNumber.setText(String.valueOf(itemBean.getNum()));
            viewHolder.textViewRemark.setText(itemBean.getRemark());
            viewHolder.textViewWorTip.setText("家政人员: ");
        }

        // Only the accept and done statuses show the worker line, filled with this item's worker.
        // Undo, invalid and any other status value hide it.
        if (eventBriefBean.getFlowStatus() == Constants.flow_status_undo) {
            viewHolder.linearLayoutWorker.setVisibility(View.GONE);
        } else if (eventBriefBean.getFlowStatus() == Constants.flow_status_accept) {
            viewHolder.linearLayoutWorker.setVisibility(View.VISIBLE);
            viewHolder.textViewWorker.setText(itemBean.getWorker());
        } else if (eventBriefBean.getFlowStatus() == Constants.flow_status_done) {
            viewHolder.linearLayoutWorker.setVisibility(View.VISIBLE);
            viewHolder.textViewWorker.setText(itemBean.getWorker());
        } else if (eventBriefBean.getFlowStatus() == Constants.flow_status_invalid) {
            viewHolder.linearLayoutWorker.setVisibility(View.GONE);
        } else {
            viewHolder.linearLayoutWorker.setVisibility(View.GONE);
        }

        int usertype = AppContext.getInstance().getLoginUser().getUserType();

        // The pay container is always made visible. The pay type then picks the label: either
        // online type gives "已在线支付" in the normal text color, cash on delivery gives "货到付款" in
        // red, and any other type gives empty text.
        viewHolder.linearLayoutPay.setVisibility(View.VISIBLE);
        int paystatus = itemBean.getPayType();
        if (paystatus == Constants.pay_type_ALIA || paystatus == Constants.pay_type_WX) {
            viewHolder.textViewPay.setText("已在线支付");
            viewHolder.textViewPay.setTextColor(parent.getContext().getResources().getColor(R.color.color_textview));
        } else if (paystatus == Constants.pay_type_COD) {
            viewHolder.textViewPay.setText("货到付款");
            viewHolder.textViewPay.setTextColor(parent.getContext().getResources().getColor(R.color.red_text));
        } else {
            // Only the text is cleared in this case; the text color is left as it was.
            viewHolder.textViewPay.setText("");
        }

        // The status image appears only for items whose record status equals record_status_add.
        if (itemBean.getRecordStatus() == Constants.record_status_add) {
            viewHolder.imageViewStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageViewStatus.setVisibility(View.GONE);
        }
        // The amount is shown with a yen sign in front, using the string form of getMoney. For
        // example, 12.5 is shown as "¥12.5".
        viewHolder.textViewTotal.setText("¥" + itemBean.getMoney());

        return convertView;
    }

    /**
     * Caches the row's views so getView avoids repeated lookups. The fields are filled by id
     * through ButterKnife and must match the ids in layout_order_item.
     */
    class ViewHolder {
        @Bind(R.id.textViewTitle)
        TextView textViewTitle;
        @Bind(R.id.textViewTotal)
        TextView textViewTotal;
        @Bind(R.id.textViewNumber)
        TextView textViewNumber;
        @Bind(R.id.imageViewStatus)
        ImageView imageViewStatus;
        @Bind(R.id.linearLayoutTime)
        LinearLayout linearLayoutTime;
        @Bind(R.id.textViewTime)
        TextView textViewTime;
        @Bind(R.id.textViewRemark)
        TextView textViewRemark;
        @Bind(R.id.textViewGuige)
        TextView textViewGuige;
        @Bind(R.id.linearLayoutGuige)
        LinearLayout linearLayoutGuige;
        @Bind(R.id.linearLayoutNum)
        LinearLayout linearLayoutNum;
        @Bind(R.id.textViewWorTip)
        TextView textViewWorTip;
        @Bind(R.id.linearLayoutWorker)
        LinearLayout linearLayoutWorker;
        @Bind(R.id.textViewWorker)
        TextView textViewWorker;
        @Bind(R.id.linearLayoutPay)
        LinearLayout linearLayoutPay;
        @Bind(R.id.textViewPay)
        TextView textViewPay;
        @Bind(R.id.linearLayoutRemark)
        LinearLayout linearLayoutRemark;


        /**
         * Must run before the holder is used, because every field stays null until this binding
         * fills it.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
