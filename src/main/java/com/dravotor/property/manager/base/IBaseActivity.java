package com.dravotor.property.manager.base;

import android.content.Context;
import android.view.View;

/**
 * Activity统用接口
 */
public interface IBaseActivity {

    /**
     * 读取layout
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

    /**
     * 生命周期-重启
     */
    void resume();

    /**
     * 生命周期-销毁
     */
    void destroy();
}
