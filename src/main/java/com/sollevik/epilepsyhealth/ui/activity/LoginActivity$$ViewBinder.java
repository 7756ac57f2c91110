/*
 * Binds LoginActivity's nine login-screen views from the source to its fields by resource id, and
 * sends clicks on eight of them to the one onViewClicked handler, which switches on the view id.
 * unbind clears the same nine fields. bind must run before the activity reads any of these fields.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.epilepsyhealth.R;

public class LoginActivity$$ViewBinder<T extends com.sollevik.epilepsyhealth.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found in source by id, cast to the target field's type and stored, and where a
   * handler is bound it gets a listener. The local view is reused for each id in turn.
   * findRequiredView fails when the id is not in the layout, and the description string names the
   * field and method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onViewClicked because this id is used as a field
    // and as a click source.
    view = finder.findRequiredView(source, R.id.login_telphone_edit_id, "field 'loginTelphoneEditId' and method 'onViewClicked'");
    target.loginTelphoneEditId = finder.castView(view, R.id.login_telphone_edit_id, "field 'loginTelphoneEditId'");
    // DebouncingOnClickListener is ButterKnife's listener that debounces rapid repeated clicks
    // before calling doClick. doClick passes the clicked view on, so onViewClicked can tell the
    // sources apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_pwd_edit_id, "field 'userPwdEditId' and method 'onViewClicked'");
    target.userPwdEditId = finder.castView(view, R.id.user_pwd_edit_id, "field 'userPwdEditId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_eye_show_btn_id, "field 'pwdEyeShowBtnId' and method 'onViewClicked'");
    target.pwdEyeShowBtnId = finder.castView(view, R.id.pwd_eye_show_btn_id, "field 'pwdEyeShowBtnId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_sumbit_btn_id, "field 'loginSumbitBtnId' and method 'onViewClicked'");
    target.loginSumbitBtnId = finder.castView(view, R.id.login_sumbit_btn_id, "field 'loginSumbitBtnId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_id, "field 'registerTvId' and method 'onViewClicked'");
    target.registerTvId = finder.castView(view, R.id.register_tv_id, "field 'registerTvId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pwd_tv_id, "field 'forgetPwdTvId' and method 'onViewClicked'");
    target.forgetPwdTvId = finder.castView(view, R.id.forget_pwd_tv_id, "field 'forgetPwdTvId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agreementtv1, "field 'agreementtv1' and method 'onViewClicked'");
    target.agreementtv1 = finder.castView(view, R.id.agreementtv1, "field 'agreementtv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agreementtv2, "field 'agreementtv2' and method 'onViewClicked'");
    target.agreementtv2 = finder.castView(view, R.id.agreementtv2, "field 'agreementtv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound only as a field, with no listener. LoginActivity reads its checked
    // state when the submit button is clicked.
    view = finder.findRequiredView(source, R.id.agreementCheckBox, "field 'agreementCheckBox'");
    target.agreementCheckBox = finder.castView(view, R.id.agreementCheckBox, "field 'agreementCheckBox'");
  }

  /**
   * Nulls every field set in bind so the target no longer holds the views. The click listeners set
   * on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.loginTelphoneEditId = null;
    target.userPwdEditId = null;
    target.pwdEyeShowBtnId = null;
    target.loginSumbitBtnId = null;
    target.registerTvId = null;
    target.forgetPwdTvId = null;
    target.agreementtv1 = null;
    target.agreementtv2 = null;
    target.agreementCheckBox=null;
  }
}
