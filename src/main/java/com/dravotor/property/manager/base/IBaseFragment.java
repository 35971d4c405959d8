package com.dravotor.property.manager.base;

import android.content.Context;
import android.view.View;

/**
 * Fragment统用接口
 */
public interface IBaseFragment {

    /**
     * 绑定layout资源文件
     */
    int bindLayout();

    /**
     * 初始化视图
     */
    void initView(View view);

    /**
     * 具体的处理事件
     */
    void doBusiness(Context mContext);
}
