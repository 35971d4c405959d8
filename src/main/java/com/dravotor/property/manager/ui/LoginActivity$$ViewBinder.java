/*
 * Looks up the five login views by id in the given source and stores them in the matching
 * LoginActivity fields, and unbind clears those same fields to null. Each lookup passes a field
 * description that findRequiredView uses in its error when an id is absent.
 */
package com.dravotor.property.manager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so base-class views are bound before these.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
    view = finder.findRequiredView(source, R.id.login_xiaoqu, "field 'mEtXiaoqu'");
    target.mEtXiaoqu = finder.castView(view, R.id.login_xiaoqu, "field 'mEtXiaoqu'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.login_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.login_phone, "field 'mEtUserPhone'");
    target.mEtUserPhone = finder.castView(view, R.id.login_phone, "field 'mEtUserPhone'");
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared before this class clears its own.
    super.unbind(target);
    target.loginButton = null;
    target.mEtXiaoqu = null;
    target.mEtPassword = null;
    target.mRoot = null;
    target.mEtUserPhone = null;
  }
}
