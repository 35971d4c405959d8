/*
 * Binds the required view with id noScrollGridView1 to the noScrollGridView field, as the id and
 * field names differ, and nulls the field on unbind.
 */
package com.dravotor.property.manager.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.widget.NoScrollGridView;

public class SelectWorkerFragment$$ViewBinder<T extends SelectWorkerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noScrollGridView1, "field 'noScrollGridView'");
    target.noScrollGridView = finder.castView(view, R.id.noScrollGridView1, "field 'noScrollGridView'");
  }

  @Override public void unbind(T target) {
    target.noScrollGridView = null;
  }
}
