/*
 * Connects the fields of an EventBriefListAdapter.ViewHolder to the views of a list row through
 * ButterKnife. bind looks up each view by id with findRequiredView, which fails with the quoted
 * field description if the id is absent, then casts the view to the field's declared type. unbind
 * clears the same nine fields, so the holder drops its view references.
 */
package com.dravotor.property.manager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;

public class EventBriefListAdapter$ViewHolder$$ViewBinder<T extends EventBriefListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view id maps to a field whose name can differ from the id: iv_address fills address and
    // iv_money fills moneny. The description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.iv_text_status, "field 'iv_text_status'");
    target.iv_text_status = finder.castView(view, R.id.iv_text_status, "field 'iv_text_status'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'address'");
    target.address = finder.castView(view, R.id.iv_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.iv_money, "field 'moneny'");
    target.moneny = finder.castView(view, R.id.iv_money, "field 'moneny'");
    view = finder.findRequiredView(source, R.id.imageViewStatus, "field 'imageViewStatus'");
    target.imageViewStatus = finder.castView(view, R.id.imageViewStatus, "field 'imageViewStatus'");
    view = finder.findRequiredView(source, R.id.iv_timeDescription, "field 'timeDescription'");
    target.timeDescription = finder.castView(view, R.id.iv_timeDescription, "field 'timeDescription'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'title'");
    target.title = finder.castView(view, R.id.iv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_paystatus, "field 'paystatus'");
    target.paystatus = finder.castView(view, R.id.iv_paystatus, "field 'paystatus'");
    view = finder.findRequiredView(source, R.id.iv_originator, "field 'originator'");
    target.originator = finder.castView(view, R.id.iv_originator, "field 'originator'");
    view = finder.findRequiredView(source, R.id.iv_originatorMobile, "field 'originatorMobile'");
    target.originatorMobile = finder.castView(view, R.id.iv_originatorMobile, "field 'originatorMobile'");
  }

  @Override
  public void unbind(T target) {
    // This must clear every field that bind sets, so adding a field means adding it in both
    // methods.
    target.iv_text_status = null;
    target.address = null;
    target.moneny = null;
    target.imageViewStatus = null;
    target.timeDescription = null;
    target.title = null;
    target.paystatus = null;
    target.originator = null;
    target.originatorMobile = null;
  }
}
