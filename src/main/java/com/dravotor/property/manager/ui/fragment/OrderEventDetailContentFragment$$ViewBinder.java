/*
 * Looks up the required R.id.listView view in the source, casts it into the target's listView
 * field, and clears that field again on unbind.
 */
package com.dravotor.property.manager.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;

public class OrderEventDetailContentFragment$$ViewBinder<T extends OrderEventDetailContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
