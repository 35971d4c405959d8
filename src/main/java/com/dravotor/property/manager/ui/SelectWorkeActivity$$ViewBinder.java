/*
 * Binds the five view fields of SelectWorkeActivity after letting the base binder bind its own
 * fields, and clears them on unbind. Each view is looked up by id and cast to the field's type. If
 * the layout lacks one of these ids, ButterKnife's findRequiredView fails the whole bind instead
 * of leaving a null field. unbind nulls the same five fields, so the activity keeps no references
 * to these views after teardown.
 */
package com.dravotor.property.manager.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity$$ViewBinder;

public class SelectWorkeActivity$$ViewBinder<T extends SelectWorkeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.buttonAction, "field 'buttonAction'");
    target.buttonAction = finder.castView(view, R.id.buttonAction, "field 'buttonAction'");
    view = finder.findRequiredView(source, R.id.linearLayoutInvalid, "field 'linearLayoutInvalid'");
    target.linearLayoutInvalid = finder.castView(view, R.id.linearLayoutInvalid, "field 'linearLayoutInvalid'");
    view = finder.findRequiredView(source, R.id.container_details, "field 'containerDetails'");
    target.containerDetails = finder.castView(view, R.id.container_details, "field 'containerDetails'");
    view = finder.findRequiredView(source, R.id.buttonSetValid, "field 'buttonSetValid'");
    target.buttonSetValid = finder.castView(view, R.id.buttonSetValid, "field 'buttonSetValid'");
    // The field name and the id differ here: linearLayoutAction comes from
    // R.id.linearLayoutTaskAction, matching the @Bind on the activity field.
    view = finder.findRequiredView(source, R.id.linearLayoutTaskAction, "field 'linearLayoutAction'");
    target.linearLayoutAction = finder.castView(view, R.id.linearLayoutTaskAction, "field 'linearLayoutAction'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.buttonAction = null;
    target.linearLayoutInvalid = null;
    target.containerDetails = null;
    target.buttonSetValid = null;
    target.linearLayoutAction = null;
  }
}
