/*
 * ButterKnife view binder for EventDetailActivity: bind first lets the BaseActivity binder run,
 * then looks up five views by id in source and stores them in the activity's package-visible
 * fields. unbind clears the same fields. Each lookup is required, so a layout lacking one of these
 * ids fails inside bind, and the quoted field name appears in the message.
 */
package com.dravotor.property.manager.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity$$ViewBinder;

public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.linearLayoutTaskAction, "field 'linearLayoutAction'");
    target.linearLayoutAction = finder.castView(view, R.id.linearLayoutTaskAction, "field 'linearLayoutAction'");
    view = finder.findRequiredView(source, R.id.buttonSetValid, "field 'buttonSetValid'");
    target.buttonSetValid = finder.castView(view, R.id.buttonSetValid, "field 'buttonSetValid'");
    view = finder.findRequiredView(source, R.id.buttonAction, "field 'buttonAction'");
    target.buttonAction = finder.castView(view, R.id.buttonAction, "field 'buttonAction'");
    view = finder.findRequiredView(source, R.id.linearLayoutInvalid, "field 'linearLayoutInvalid'");
    target.linearLayoutInvalid = finder.castView(view, R.id.linearLayoutInvalid, "field 'linearLayoutInvalid'");
    view = finder.findRequiredView(source, R.id.container_details, "field 'containerDetails'");
    target.containerDetails = finder.castView(view, R.id.container_details, "field 'containerDetails'");
  }

  /**
   * Runs the base unbind first, then nulls every field that bind assigned so the activity stops
   * holding the views; this list must stay in step with bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.linearLayoutAction = null;
    target.buttonSetValid = null;
    target.buttonAction = null;
    target.linearLayoutInvalid = null;
    target.containerDetails = null;
  }
}
