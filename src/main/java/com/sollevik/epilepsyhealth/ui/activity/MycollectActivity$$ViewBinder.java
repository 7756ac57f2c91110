/*
 * Looks up the mycollect ListView in the source and stores it on MycollectActivity, and unbind
 * clears that field. No click listener is attached here.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.epilepsyhealth.R;

public class MycollectActivity$$ViewBinder<T extends com.sollevik.epilepsyhealth.ui.activity.MycollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mycollect, "field 'mycollect'");
    target.mycollect = finder.castView(view, R.id.mycollect, "field 'mycollect'");
  }

  @Override public void unbind(T target) {
    target.mycollect = null;
  }
}
