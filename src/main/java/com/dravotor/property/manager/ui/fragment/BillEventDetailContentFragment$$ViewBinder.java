/*
 * Wires the nine views of the bill detail layout into the matching fields of a
 * BillEventDetailContentFragment, and clears them again. bind looks up each view by resource id in
 * the source and casts it to the field's declared type. The quoted field name labels the error
 * raised when a required view is missing. unbind sets the same nine fields to null so the fragment
 * no longer holds those views. bind has to run before the fragment reads any of these fields.
 */
package com.dravotor.property.manager.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;

public class BillEventDetailContentFragment$$ViewBinder<T extends com.dravotor.property.manager.ui.fragment.BillEventDetailContentFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-and-cast pair writes straight into the target's field, so every bound field must
   * be non-private.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewTotalUnit, "field 'textViewTotalUnit'");
    target.textViewTotalUnit = finder.castView(view, R.id.textViewTotalUnit, "field 'textViewTotalUnit'");
    view = finder.findRequiredView(source, R.id.textViewAddress, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textViewAddress, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.textViewTotal, "field 'textViewTotal'");
    target.textViewTotal = finder.castView(view, R.id.textViewTotal, "field 'textViewTotal'");
    view = finder.findRequiredView(source, R.id.textViewPrice, "field 'textViewPrice'");
    target.textViewPrice = finder.castView(view, R.id.textViewPrice, "field 'textViewPrice'");
    view = finder.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textViewTitle, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.linearLayoutParkTitle, "field 'linearLayoutParkTitle'");
    target.linearLayoutParkTitle = finder.castView(view, R.id.linearLayoutParkTitle, "field 'linearLayoutParkTitle'");
    view = finder.findRequiredView(source, R.id.linearLayoutWorker, "field 'linearLayoutWorker'");
    target.linearLayoutWorker = finder.castView(view, R.id.linearLayoutWorker, "field 'linearLayoutWorker'");
    view = finder.findRequiredView(source, R.id.textViewWorker, "field 'textViewWorker'");
    target.textViewWorker = finder.castView(view, R.id.textViewWorker, "field 'textViewWorker'");
  }

  /**
   * Clears exactly the fields bind assigned, so a field added to bind also needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.textViewTotalUnit = null;
    target.textViewAddress = null;
    target.listView = null;
    target.textViewTotal = null;
    target.textViewPrice = null;
    target.textViewTitle = null;
    target.linearLayoutParkTitle = null;
    target.linearLayoutWorker = null;
    target.textViewWorker = null;
  }
}
