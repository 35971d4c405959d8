/*
 * Binds the submit button, result image and result text of the result screen into an
 * OperationResultActivity after the parent binder has bound its own views. unbind clears the same
 * three fields after the parent's unbind.
 */
package com.dravotor.property.manager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity$$ViewBinder;

/**
 * 失败or成功
 */
public class OperationResultActivity$$ViewBinder<T extends OperationResultActivity>
      extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // All three lookups are required, so the layout must define submit_button, imageViewResult and
    // textViewResult.
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.imageViewResult, "field 'imageViewResult'");
    target.imageViewResult = finder.castView(view, R.id.imageViewResult, "field 'imageViewResult'");
    view = finder.findRequiredView(source, R.id.textViewResult, "field 'textViewResult'");
    target.textViewResult = finder.castView(view, R.id.textViewResult, "field 'textViewResult'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.submitButton = null;
    target.imageViewResult = null;
    target.textViewResult = null;
  }
}
