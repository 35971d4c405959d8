/*
 * Binds the profile screen's three rows, two text views and logout button into a ProfileActivity
 * after the parent binder runs, and nulls the same six fields on unbind. Each lookup is required,
 * so the layout must define every id. Field and id names do not always match: textViewPhone fills
 * mUserPhone and login_name fills mUserName, and the quoted strings carry the field names.
 */
package com.dravotor.property.manager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity$$ViewBinder;

/**
 * 我
 */
public class ProfileActivity$$ViewBinder<T extends ProfileActivity>
      extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.linearLayoutName, "field 'linearLayoutName'");
    target.linearLayoutName = finder.castView(view, R.id.linearLayoutName, "field 'linearLayoutName'");
    view = finder.findRequiredView(source, R.id.linearLayoutPwd, "field 'linearLayoutPwd'");
    target.linearLayoutPwd = finder.castView(view, R.id.linearLayoutPwd, "field 'linearLayoutPwd'");
    // The phone text view is stored in mUserPhone, which ProfileActivity fills with the user's
    // mobile number.
    view = finder.findRequiredView(source, R.id.textViewPhone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.textViewPhone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.login_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.login_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.logout_button, "field 'logoutButton'");
    target.logoutButton = finder.castView(view, R.id.logout_button, "field 'logoutButton'");
    view = finder.findRequiredView(source, R.id.linearLayoutPhone, "field 'linearLayoutPhone'");
    target.linearLayoutPhone = finder.castView(view, R.id.linearLayoutPhone, "field 'linearLayoutPhone'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Fields are cleared only after the parent's unbind has run, the same parent-first order used
    // in bind.
    target.linearLayoutName = null;
    target.linearLayoutPwd = null;
    target.mUserPhone = null;
    target.mUserName = null;
    target.logoutButton = null;
    target.linearLayoutPhone = null;
  }
}
