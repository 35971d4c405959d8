/*
 * Shows a two-tab pager of event lists, with pending events on tab 0 and handled events on tab 1,
 * for one event type taken from the fragment arguments, and sets the host title bar to match that
 * type. Both tabs use EventListFragment and each gets a bundle holding eventType and its handle
 * status. getBundle reads eventType, so the tabs only carry the right type if onCreate has already
 * read the arguments. After handling, moveEventBeanToDone moves a bean from the first child list
 * to the second. Child lists report totals through onDateUpdatetListener, which rewrites the tab
 * labels with counts.
 */
package com.dravotor.property.manager.ui.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity;
import com.dravotor.property.manager.base.BaseViewPagerFragment;
import com.dravotor.property.manager.base.ViewPageFragmentAdapter;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.interfaces.OnTotalNumUpdatetListener;
import com.dravotor.property.manager.ui.fragment.EventListFragment;
import com.dravotor.property.manager.util.UIHelper;

public class EventViewPagerFragment extends BaseViewPagerFragment implements
        OnTotalNumUpdatetListener {

    /**
     * 根据事件的不同类型加载不同列表
     */
    public int eventType;

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // The labels come from the first two entries of work_arrays, so that array needs at least
        // two items.
        String tabText = getResources().getStringArray(R.array.work_arrays)[0];
        adapter.addTab(tabText, "undo_event", EventListFragment.class,
                getBundle(Constants.handle_status_undo));

        String tabText1 = getResources().getStringArray(R.array.work_arrays)[1];
        adapter.addTab(tabText1, "done_event", EventListFragment.class,
                getBundle(Constants.handle_status_done));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (null != bundle) {
            // If the key is missing, the type falls back to eventType_all.
            eventType = bundle.getInt("event_type", Constants.eventType_all);
        }
        // A type that matches none of the branches leaves the title empty.
        String titleText = "";
        if (eventType == Constants.eventType_apply) {
            titleText = "申请";
        } else if (eventType == Constants.eventType_repair) {
            titleText = "报修";
        } else if (eventType == Constants.eventType_bill) {
            titleText = "上门收费";
        } else if (eventType == Constants.eventType_food) {
            titleText = "送米";
        } else if (eventType == Constants.eventType_water) {
            titleText = "送水";
        } else if (eventType == Constants.eventType_xiche) {
            titleText = "洗车";
        } else if (eventType == Constants.eventType_jiazheng) {
            titleText = "家政";
        } else if (eventType == Constants.eventType_others) {
            titleText = "其他工作";
        } else if (eventType == Constants.eventType_all) {
            // Only the all-types view clears the back listener and adds a profile button, and
            // every cast here needs the host to be a BaseActivity.
            titleText = "工作单";
            ((BaseActivity) getActivity()).setBackClickListener(null);
            ((BaseActivity) getActivity())
                    .setProfileClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The request code lets the host tell when the profile screen returns
                            // a result.
                            UIHelper.showProfileActivity(getActivity(),
                                    Constants.REQUEST_CODE_PROFILE);
                        }
                    });
        }

        ((BaseActivity) getActivity()).setTitleBarText(titleText);
    }

    /**
     * 获取fragment的参数
     * 
     * @param event_handle_status：任务栏tab的类型，0 未处理，1 已处理
     */
    private Bundle getBundle(int event_handle_status) {
        // Each tab gets its own new bundle, so the two tabs differ only in handle status.
        Bundle bundle = new Bundle();
        bundle.putInt("event_type", eventType);// 事件的类型
        bundle.putInt("event_handle_status", event_handle_status);// 任务栏tab的类型
        return bundle;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    /**
     * 物业工作者处理事件后，把事件从未处理转到已处理
     * 
     * @param eventId
     *            事件id
     * @param flowStatus
     *            物业工作者处理后事件的流程状态
     * @param worker
     *            物业工作者信息
     */
    public void moveEventBeanToDone(int eventId, int flowStatus,
            String worker) {

        try {
            // Runs only with exactly two child fragments, and assumes index 0 is the pending list
            // and index 1 is the handled list.
            if (getChildFragmentManager().getFragments().size() == 2) {
                Fragment undoFragment = getChildFragmentManager()
                        .getFragments().get(0);

                EventBriefBean eventBean = null;
                if ((undoFragment != null)
                        && (undoFragment instanceof EventListFragment)) {
                    EventListFragment eventListFragment = (EventListFragment) undoFragment;

                    eventBean = eventListFragment.getEventBeanById(eventId);
                    // If the id is not in the pending list, eventBean stays null and nothing is
                    // added to the handled list.
                    if (eventBean != null) {
                        eventListFragment.removeEventBean(eventId);
                    }
                }

                Fragment doneFragment = getChildFragmentManager()
                        .getFragments().get(1);
                if ((doneFragment != null)
                        && (doneFragment instanceof EventListFragment)
                        && (eventBean != null)) {
                    EventListFragment eventListFragment = (EventListFragment) doneFragment;

                    // The new flow status is set before the bean is inserted, so the handled list
                    // shows the status after processing.
                    eventBean.setFlowStatus(flowStatus);

                    eventListFragment.addEventBeanById(eventBean);
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * 更改标签显示
     * 
     * @param viewIndex
     *            页面标签的索引值
     * @param totalNum
     *            分页item总个数
     */
    public void updateTabText(int viewIndex, int totalNum) {

        // viewIndex must be a valid index into work_arrays, or this throws before the try block.
        String tabTexts = getResources().getStringArray(R.array.work_arrays)[viewIndex];
        try {
            // Any NullPointerException inside this block is caught and ignored, so the label is
            // simply left unchanged.
            if (getChildFragmentManager().getFragments().size() == 2) {
                // The count goes in spaced parentheses inside a font tag coloured #ff7200, so a
                // total of 5 adds " ( 5 ) " in that colour after the label.
                mTabsAdapter.updateTabText(viewIndex, new StringBuilder().append(tabTexts)
                        .append("<font color= '#ff7200'> ( ")
                        .append(String.valueOf(totalNum)).append(" ) </font>")
                        .toString());
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onDateUpdatetListener(int viewIndex, int totalNum) {
        // Child lists call this with their tab index and item total.
        updateTabText(viewIndex, totalNum);
    }

}
