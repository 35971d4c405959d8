/*
 * Binds the views of one order-item row to the matching fields of an OrderItemAdapter.ViewHolder,
 * and clears those fields again. bind looks up each of the sixteen views by its id in the source
 * and casts it before assigning it to the target. unbind sets the same sixteen fields back to
 * null. ButterKnife.bind in the holder's constructor is what reaches this class.
 */
package com.dravotor.property.manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravotor.property.manager.R;

/**
 * Typed on any subclass of OrderItemAdapter.ViewHolder, so a subclass holder is bound through the
 * same field list. The fields it writes are package-private, which is why this class must stay in
 * the adapter's package.
 */
public class OrderItemAdapter$ViewHolder$$ViewBinder<T extends OrderItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up with findRequiredView and then cast to the field's type. A missing id
     * or a wrong widget type makes the finder throw, and the quoted "field '...'" text names the
     * field in that error. The order of the pairs does not matter, because each field is assigned
     * on its own.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for every lookup. It only carries one result from
        // findRequiredView to castView.
        view = finder.findRequiredView(source, R.id.linearLayoutTime, "field 'linearLayoutTime'");
        target.linearLayoutTime = finder.castView(view, R.id.linearLayoutTime, "field 'linearLayoutTime'");
        view = finder.findRequiredView(source, R.id.linearLayoutGuige, "field 'linearLayoutGuige'");
        target.linearLayoutGuige = finder.castView(view, R.id.linearLayoutGuige, "field 'linearLayoutGuige'");
        view = finder.findRequiredView(source, R.id.imageViewStatus, "field 'imageViewStatus'");
        target.imageViewStatus = finder.castView(view, R.id.imageViewStatus, "field 'imageViewStatus'");
        view = finder.findRequiredView(source, R.id.textViewTotal, "field 'textViewTotal'");
        target.textViewTotal = finder.castView(view, R.id.textViewTotal, "field 'textViewTotal'");
        view = finder.findRequiredView(source, R.id.textViewNumber, "field 'textViewNumber'");
        target.textViewNumber = finder.castView(view, R.id.textViewNumber, "field 'textViewNumber'");
        view = finder.findRequiredView(source, R.id.textViewTime, "field 'textViewTime'");
        target.textViewTime = finder.castView(view, R.id.textViewTime, "field 'textViewTime'");
        view = finder.findRequiredView(source, R.id.textViewRemark, "field 'textViewRemark'");
        target.textViewRemark = finder.castView(view, R.id.textViewRemark, "field 'textViewRemark'");
        view = finder.findRequiredView(source, R.id.textViewGuige, "field 'textViewGuige'");
        target.textViewGuige = finder.castView(view, R.id.textViewGuige, "field 'textViewGuige'");
        view = finder.findRequiredView(source, R.id.linearLayoutNum, "field 'linearLayoutNum'");
        target.linearLayoutNum = finder.castView(view, R.id.linearLayoutNum, "field 'linearLayoutNum'");
        view = finder.findRequiredView(source, R.id.textViewWorTip, "field 'textViewWorTip'");
        target.textViewWorTip = finder.castView(view, R.id.textViewWorTip, "field 'textViewWorTip'");
        view = finder.findRequiredView(source, R.id.linearLayoutPay, "field 'linearLayoutPay'");
        target.linearLayoutPay = finder.castView(view, R.id.linearLayoutPay, "field 'linearLayoutPay'");
        view = finder.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle'");
        target.textViewTitle = finder.castView(view, R.id.textViewTitle, "field 'textViewTitle'");
        view = finder.findRequiredView(source, R.id.textViewPay, "field 'textViewPay'");
        target.textViewPay = finder.castView(view, R.id.textViewPay, "field 'textViewPay'");
        view = finder.findRequiredView(source, R.id.textViewWorker, "field 'textViewWorker'");
        target.textViewWorker = finder.castView(view, R.id.textViewWorker, "field 'textViewWorker'");
        view = finder.findRequiredView(source, R.id.linearLayoutRemark, "field 'linearLayoutRemark'");
        target.linearLayoutRemark = finder.castView(view, R.id.linearLayoutRemark, "field 'linearLayoutRemark'");
        view = finder.findRequiredView(source, R.id.linearLayoutWorker, "field 'linearLayoutWorker'");
        target.linearLayoutWorker = finder.castView(view, R.id.linearLayoutWorker, "field 'linearLayoutWorker'");
    }

    /**
     * Nulls exactly the fields that bind assigned, so the holder stops referencing the row's
     * views. Any field added to the holder needs a line here and a pair in bind.
     */
    @Override public void unbind(T target) {
        target.linearLayoutTime = null;
        target.linearLayoutGuige = null;
        target.imageViewStatus = null;
        target.textViewTotal = null;
        target.textViewNumber = null;
        target.textViewTime = null;
        target.textViewRemark = null;
        target.textViewGuige = null;
        target.linearLayoutNum = null;
        target.textViewWorTip = null;
        target.linearLayoutPay = null;
        target.textViewTitle = null;
        target.textViewPay = null;
        target.textViewWorker = null;
        target.linearLayoutRemark = null;
        target.linearLayoutWorker = null;
    }
}
