/*
 * Shows the customer details of the event passed under "event_oject": the time span, the name with
 * the phone number, and the address. A call button opens the phone screen for the customer's
 * number. The arguments are read in onCreate, and the views are filled in onCreateView right after
 * binding.
 */
package com.dravotor.property.manager.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseFragment;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.tools.ToolDateTime;
import com.dravotor.property.manager.tools.ToolPhone;
import com.dravotor.property.manager.widget.ImageBt;

public class PersonInforFragment extends BaseFragment {

	@Bind(R.id.textViewName)
	TextView textViewName;
	@Bind(R.id.textViewTime)
	TextView textViewTime;
	@Bind(R.id.textViewAddress)
	TextView textViewAddress;
	@Bind(R.id.buttonCall)
	ImageBt buttonCall;
	@Bind(R.id.textViewPhone)
	TextView textViewPhone;

	/**
	 * Stays null without arguments, and then none of the views are filled.
	 */
	private EventBriefBean bean ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null){
			bean = (EventBriefBean)bundle.getSerializable("event_oject");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(
				R.layout.fragment_event_detail_person_info, container, false);
		ButterKnife.bind(this, rootview);
		initView();
		return rootview;
	}

	@SuppressLint("ResourceAsColor")
	private void initView() {
		if(bean != null){
			String finishtime = "";
			// A finish timestamp of -1 means no finish, so only the creation time is shown;
			// otherwise the text is the creation time, "--", then the finish time.
			if(bean.getFinishTimestamp() != -1){
				finishtime = "--" + ToolDateTime.formatDateTime(bean.getFinishTimestamp(), "yyyy-MM-dd HH:mm:ss");
			}
			textViewTime.setText(ToolDateTime.formatDateTime(bean.getCreateTimestamp(), "yyyy-MM-dd HH:mm:ss")+finishtime);
			// The name and phone share textViewPhone; textViewName is not set here.
			textViewPhone.setText(bean.getUserName()+" "+ bean.getUserPhone());
			textViewAddress.setText(bean.getUserAddress());
			buttonCall.setTextViewText("拨打电话");
			buttonCall.setImageResource(R.drawable.bg_button_call_selector);
			buttonCall.setTextViewColor(R.color.color_textview_red);
			buttonCall.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The phone number is read from the bean at click time.
					ToolPhone.toCallPhoneActivity(getActivity(), bean.getUserPhone());
				}
			});
		}
	}

}
