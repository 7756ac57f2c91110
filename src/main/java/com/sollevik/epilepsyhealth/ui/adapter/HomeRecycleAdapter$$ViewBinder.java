/*
 * Wires the home adapter's article-row views. bind looks up four views under source by id, casts
 * them into the target adapter's fields, and puts a click listener on the row layout that calls
 * target.onViewClicked. unbind sets the same four fields back to null. Each description string
 * names the field in the message that findRequiredView or castView reports if a view is missing or
 * has the wrong type.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.epilepsyhealth.R;

public class HomeRecycleAdapter$$ViewBinder<T extends HomeRecycleAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_required_article_nocardview_iv, "field 'homeRequiredArticleNocardviewIv'");
    target.homeRequiredArticleNocardviewIv = finder.castView(view, R.id.home_required_article_nocardview_iv, "field 'homeRequiredArticleNocardviewIv'");
    view = finder.findRequiredView(source, R.id.home_required_title_nocardview_tv, "field 'homeRequiredTitleNocardviewTv'");
    target.homeRequiredTitleNocardviewTv = finder.castView(view, R.id.home_required_title_nocardview_tv, "field 'homeRequiredTitleNocardviewTv'");
    view = finder.findRequiredView(source, R.id.home_required_desc_nocardview_tv, "field 'homeRequiredDescNocardviewTv'");
    target.homeRequiredDescNocardviewTv = finder.castView(view, R.id.home_required_desc_nocardview_tv, "field 'homeRequiredDescNocardviewTv'");
    // The description names both the field and the method because the same row layout view fills
    // allNocardviewLl and receives the click listener.
    view = finder.findRequiredView(source, R.id.all_nocardview_ll, "field 'allNocardviewLl' and method 'onViewClicked'");
    target.allNocardviewLl = finder.castView(view, R.id.all_nocardview_ll, "field 'allNocardviewLl'");
    // DebouncingOnClickListener ignores repeated taps that come in quick succession, so only the
    // first of them reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the four fields are cleared, so the target stops holding these views; the click listener
   * stays set on the row view.
   */
  @Override
  public void unbind(T target) {
    target.homeRequiredArticleNocardviewIv = null;
    target.homeRequiredTitleNocardviewTv = null;
    target.homeRequiredDescNocardviewTv = null;
    target.allNocardviewLl = null;
  }
}
