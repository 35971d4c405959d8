/*
 * Butter Knife binder that looks up BaseActivity's three title-bar views as optional views,
 * leaving a field null when the layout lacks that view, and clears them again on unbind.
 */
package com.dravotor.property.manager.base;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;

/**
 * Binds BaseActivity's title bar views. They are optional, so screens without a title bar bind
 * too; subclasses' binders call this first.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitleBack = finder.findOptionalView(source, R.id.title_back, null);
    target.mTitleText = finder.findOptionalView(source, R.id.title_text, null);
    target.mTitleMore = finder.findOptionalView(source, R.id.title_more, null);
  }

  @Override public void unbind(T target) {
    // Nulling the fields means the activity no longer reaches its old views after unbinding.
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mTitleMore = null;
  }
}
