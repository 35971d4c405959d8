/*
 * Wires the twelve views of the event detail layout, including the voice playback controls and the
 * picture grid, into a CommonEventDetailContentFragment, and later clears them. bind finds each
 * view by resource id in the source and casts it to the field type, with the quoted field name
 * labelling the error for a missing view. unbind nulls the same twelve fields. The fragment's
 * voice and grid code depends on bind having run first.
 */
package com.dravotor.property.manager.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;
import com.dravotor.property.manager.widget.NoScrollGridView;

public class CommonEventDetailContentFragment$$ViewBinder<T extends com.dravotor.property.manager.ui.fragment.CommonEventDetailContentFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Several field names differ from their resource ids, such as mDisplayVoicePlay bound to
    // voice_display_voice_play, so renaming a field or an id means editing both this line and the
    // description string.
    view = finder.findRequiredView(source, R.id.voice_display_voice_play, "field 'mDisplayVoicePlay'");
    target.mDisplayVoicePlay = finder.castView(view, R.id.voice_display_voice_play, "field 'mDisplayVoicePlay'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_tip, "field 'voice_display_voice_tip'");
    target.voice_display_voice_tip = finder.castView(view, R.id.voice_display_voice_tip, "field 'voice_display_voice_tip'");
    view = finder.findRequiredView(source, R.id.textViewPic, "field 'textViewPic'");
    target.textViewPic = finder.castView(view, R.id.textViewPic, "field 'textViewPic'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_time, "field 'mDisplayVoiceTime'");
    target.mDisplayVoiceTime = finder.castView(view, R.id.voice_display_voice_time, "field 'mDisplayVoiceTime'");
    // The grid field is filled from the noScrollGridView1 id and cast to the project's
    // NoScrollGridView type, not a plain GridView.
    view = finder.findRequiredView(source, R.id.noScrollGridView1, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.noScrollGridView1, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_layout, "field 'voice_display_voice_layout'");
    target.voice_display_voice_layout = finder.castView(view, R.id.voice_display_voice_layout, "field 'voice_display_voice_layout'");
    view = finder.findRequiredView(source, R.id.textViewWork_layout, "field 'textViewWork_layout'");
    target.textViewWork_layout = finder.castView(view, R.id.textViewWork_layout, "field 'textViewWork_layout'");
    view = finder.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textViewTitle, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.textViewTip, "field 'textViewTip'");
    target.textViewTip = finder.castView(view, R.id.textViewTip, "field 'textViewTip'");
    view = finder.findRequiredView(source, R.id.textViewWork, "field 'textViewWork'");
    target.textViewWork = finder.castView(view, R.id.textViewWork, "field 'textViewWork'");
    view = finder.findRequiredView(source, R.id.textViewDes, "field 'textViewDes'");
    target.textViewDes = finder.castView(view, R.id.textViewDes, "field 'textViewDes'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_progressbar, "field 'mDisplayVoiceProgressBar'");
    target.mDisplayVoiceProgressBar = finder.castView(view, R.id.voice_display_voice_progressbar, "field 'mDisplayVoiceProgressBar'");
  }

  /**
   * Nulls exactly the twelve fields bind assigned, leaving the fragment's player and other
   * non-view state untouched.
   */
  @Override
  public void unbind(T target) {
    target.mDisplayVoicePlay = null;
    target.voice_display_voice_tip = null;
    target.textViewPic = null;
    target.mDisplayVoiceTime = null;
    target.gridView = null;
    target.voice_display_voice_layout = null;
    target.textViewWork_layout = null;
    target.textViewTitle = null;
    target.textViewTip = null;
    target.textViewWork = null;
    target.textViewDes = null;
    target.mDisplayVoiceProgressBar = null;
  }
}
