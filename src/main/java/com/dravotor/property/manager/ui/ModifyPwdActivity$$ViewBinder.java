/*
 * Binds the four views of the password-change screen into a ModifyPwdActivity's fields and clears
 * them again. bind runs the parent binder first, then finds each view by id in the source and
 * casts it to its field's type; unbind runs the parent's unbind and then nulls the same four
 * fields, so the activity holds no view references afterwards.
 */
package com.dravotor.property.manager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity$$ViewBinder;

/**
 * 修改登录密码
 */
public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity>
      extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so the layout must contain all four ids; the quoted text names the
    // field if a lookup fails.
    view = finder.findRequiredView(source, R.id.textViewPwdOld, "field 'textViewPwdOld'");
    target.textViewPwdOld = finder.castView(view, R.id.textViewPwdOld, "field 'textViewPwdOld'");
    view = finder.findRequiredView(source, R.id.textViewPwdNew2, "field 'textViewPwdNew2'");
    target.textViewPwdNew2 = finder.castView(view, R.id.textViewPwdNew2, "field 'textViewPwdNew2'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.textViewPwdNew, "field 'textViewPwdNew'");
    target.textViewPwdNew = finder.castView(view, R.id.textViewPwdNew, "field 'textViewPwdNew'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.textViewPwdOld = null;
    target.textViewPwdNew2 = null;
    target.submitButton = null;
    target.textViewPwdNew = null;
  }
}
