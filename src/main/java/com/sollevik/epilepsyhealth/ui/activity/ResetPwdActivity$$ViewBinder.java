/*
 * Binds the reset screen's password field and submit button to the activity and sends debounced
 * submit clicks to onViewClicked. unbind clears both fields.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.epilepsyhealth.R;

/**
 * Typed on ResetPwdActivity so it can assign that class's non-private fields directly.
 */
public class ResetPwdActivity$$ViewBinder<T extends com.sollevik.epilepsyhealth.ui.activity.ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resetpwd_new_pwd_edit_id, "field 'resetpwdNewPwdEditId'");
    target.resetpwdNewPwdEditId = finder.castView(view, R.id.resetpwd_new_pwd_edit_id, "field 'resetpwdNewPwdEditId'");
    view = finder.findRequiredView(source, R.id.resetpwd_sumbit_btn_id, "field 'resetpwdSumbitBtnId' and method 'onViewClicked'");
    target.resetpwdSumbitBtnId = finder.castView(view, R.id.resetpwd_sumbit_btn_id, "field 'resetpwdSumbitBtnId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.resetpwdNewPwdEditId = null;
    target.resetpwdSumbitBtnId = null;
  }
}
