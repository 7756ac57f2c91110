/*
 * Binds the search screen's input box, action text, suggestion list and result list to the
 * activity. Clicks on the first two go, debounced, to onViewClicked. The two lists get no listener
 * here, and unbind clears all four fields.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.epilepsyhealth.R;

public class SearchThingActivity$$ViewBinder<T extends com.sollevik.epilepsyhealth.ui.activity.SearchThingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses.
    view = finder.findRequiredView(source, R.id.input_edit, "field 'inputEdit' and method 'onViewClicked'");
    target.inputEdit = finder.castView(view, R.id.input_edit, "field 'inputEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.operate_tv, "field 'operateTv' and method 'onViewClicked'");
    target.operateTv = finder.castView(view, R.id.operate_tv, "field 'operateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click binding for either list; item clicks on the suggestion list are set up by the
    // activity.
    view = finder.findRequiredView(source, R.id.auto_list, "field 'autoList'");
    target.autoList = finder.castView(view, R.id.auto_list, "field 'autoList'");
    view = finder.findRequiredView(source, R.id.seek_recyclerView, "field 'seekRecyclerView'");
    target.seekRecyclerView = finder.castView(view, R.id.seek_recyclerView, "field 'seekRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.inputEdit = null;
    target.operateTv = null;
    target.autoList = null;
    target.seekRecyclerView = null;
  }
}
