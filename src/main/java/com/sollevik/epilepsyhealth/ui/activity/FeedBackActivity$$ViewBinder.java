/*
 * Binds the feedback text box and send button to the activity. The button's clicks are routed to
 * onViewClicked through a debouncing listener.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.epilepsyhealth.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_edt, "field 'feedbackEdt'");
    target.feedbackEdt = finder.castView(view, R.id.feedback_edt, "field 'feedbackEdt'");
    view = finder.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'onViewClicked'");
    target.feedbackBtn = finder.castView(view, R.id.feedback_btn, "field 'feedbackBtn'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of clicks sends feedback
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls both fields; the click listener set on the button is not removed here.
   */
  @Override public void unbind(T target) {
    target.feedbackEdt = null;
    target.feedbackBtn = null;
  }
}
