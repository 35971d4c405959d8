package com.dravotor.property.manager.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.base.BaseActivity$$ViewBinder;
import com.dravotor.property.manager.widget.ImageBt;

public class SelectWorkeActivity$$ViewBinder<T extends SelectWorkeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base class fields are bound first.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if an id is absent from the layout, so every id here must exist in
    // activity_event_details.
    view = finder.findRequiredView(source, R.id.buttonAction, "field 'buttonAction'");
    target.buttonAction = (ImageBt) finder.castView(view, R.id.buttonAction, "field 'buttonAction'");
    view = finder.findRequiredView(source, R.id.linearLayoutInvalid, "field 'linearLayoutInvalid'");
    target.linearLayoutInvalid = (LinearLayout) finder.castView(view, R.id.linearLayoutInvalid, "field 'linearLayoutInvalid'");
    view = finder.findRequiredView(source, R.id.container_details, "field 'containerDetails'");
    target.containerDetails = (FrameLayout) finder.castView(view, R.id.container_details, "field 'containerDetails'");
    view = finder.findRequiredView(source, R.id.buttonSetValid, "field 'buttonSetValid'");
    target.buttonSetValid = (ImageBt) finder.castView(view, R.id.buttonSetValid, "field 'buttonSetValid'");
    view = finder.findRequiredView(source, R.id.linearLayoutTaskAction, "field 'linearLayoutAction'");
    target.linearLayoutAction = (LinearLayout) finder.castView(view, R.id.linearLayoutTaskAction, "field 'linearLayoutAction'");
  }

  /**
   * Clears the view fields so the activity stops referencing views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.buttonAction = null;
    target.linearLayoutInvalid = null;
    target.containerDetails = null;
    target.buttonSetValid = null;
    target.linearLayoutAction = null;
  }
}
