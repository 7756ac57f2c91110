/*
 * Binds the consult screen's web view and offline notice to the activity's fields. Each view is
 * looked up by its id, cast, and stored, and unbind clears both fields.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollevik.epilepsyhealth.R;

public class ConsultActivity$$ViewBinder<T extends ConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.nonetwork_tv, "field 'nonetworkTv'");
    target.nonetworkTv = finder.castView(view, R.id.nonetwork_tv, "field 'nonetworkTv'");
  }

  /**
   * Clearing both fields means the activity no longer holds its views once unbound.
   */
  @Override public void unbind(T target) {
    target.webview = null;
    target.nonetworkTv = null;
  }
}
