/*
 * Binds the avatar grid view to the activity's headGvPic field, and unbind clears it.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.sollevik.epilepsyhealth.R;

public class HeadPicGvActivity$$ViewBinder<T extends HeadPicGvActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_gv_pic, "field 'headGvPic'");
    target.headGvPic = finder.castView(view, R.id.head_gv_pic, "field 'headGvPic'");
  }

  @Override public void unbind(T target) {
    target.headGvPic = null;
  }
}
