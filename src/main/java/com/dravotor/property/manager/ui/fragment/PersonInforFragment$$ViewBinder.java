/*
 * Finds the five required views in the source: the name, time, address and phone text views and
 * the call button. Each is cast to the type of its target field, so buttonCall is filled as an
 * ImageBt while the others are TextViews. A missing id fails inside findRequiredView with the
 * field name as its description. unbind nulls all five fields so the fragment holds no views once
 * unbound.
 */
package com.dravotor.property.manager.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.widget.ImageBt;

public class PersonInforFragment$$ViewBinder<T extends PersonInforFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.textViewTime, "field 'textViewTime'");
    target.textViewTime = finder.castView(view, R.id.textViewTime, "field 'textViewTime'");
    view = finder.findRequiredView(source, R.id.textViewAddress, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textViewAddress, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.buttonCall, "field 'buttonCall'");
    target.buttonCall = finder.castView(view, R.id.buttonCall, "field 'buttonCall'");
    view = finder.findRequiredView(source, R.id.textViewPhone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.textViewPhone, "field 'textViewPhone'");
  }

  @Override public void unbind(T target) {
    target.textViewName = null;
    target.textViewTime = null;
    target.textViewAddress = null;
    target.buttonCall = null;
    target.textViewPhone = null;
  }
}
