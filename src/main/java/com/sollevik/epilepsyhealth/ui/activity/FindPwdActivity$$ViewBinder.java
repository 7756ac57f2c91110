/*
 * Binds the phone and code fields and two buttons for the password-recovery screen. Both buttons
 * get debouncing listeners that pass the clicked view to the same onViewClicked(View), so the
 * activity tells them apart by view id.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.ui.widget.XButton;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_telphone_edit_id, "field 'findTelphoneEditId'");
    target.findTelphoneEditId = finder.castView(view, R.id.find_telphone_edit_id, "field 'findTelphoneEditId'");
    // The lookup description names both the field and the click method. It appears in the error if
    // the required view is missing.
    view = finder.findRequiredView(source, R.id.getCode_Btn_id, "field 'getCodeBtnId' and method 'onViewClicked'");
    target.getCodeBtnId = finder.castView(view, R.id.getCode_Btn_id, "field 'getCodeBtnId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_code_edit_id, "field 'findCodeEditId'");
    target.findCodeEditId = finder.castView(view, R.id.find_code_edit_id, "field 'findCodeEditId'");
    view = finder.findRequiredView(source, R.id.findpwd_success_btn_id, "field 'findpwdSuccessBtnId' and method 'onViewClicked'");
    target.findpwdSuccessBtnId = finder.castView(view, R.id.findpwd_success_btn_id, "field 'findpwdSuccessBtnId'");
    // The same handler as the code button; onViewClicked switches on the view's id to decide what
    // to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all four view fields; the button listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.findTelphoneEditId = null;
    target.getCodeBtnId = null;
    target.findCodeEditId = null;
    target.findpwdSuccessBtnId = null;
  }
}
