/*
 * Connects DetailActivity's view fields to the views in its layout. bind looks up each id under
 * source through the Finder, casts the view to the field's type and stores it on target, and
 * unbind sets the same fields back to null. findRequiredView makes every one of these views
 * mandatory, and the quoted field text names the field in the error it reports when a view is
 * missing.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sollevik.epilepsyhealth.R;

public class DetailActivity$$ViewBinder<T extends com.sollevik.epilepsyhealth.ui.activity.DetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Nine ids are bound in a fixed order. A new view field needs a matching lookup-and-cast pair
   * here and a null assignment in unbind, or it stays null or keeps a stale view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_content, "field 'wbContent'");
    target.wbContent = finder.castView(view, R.id.wb_content, "field 'wbContent'");
    view = finder.findRequiredView(source, R.id.comment_write_edittext_bg_id, "field 'commentWriteEdittextBgId'");
    target.commentWriteEdittextBgId = finder.castView(view, R.id.comment_write_edittext_bg_id, "field 'commentWriteEdittextBgId'");
    view = finder.findRequiredView(source, R.id.submit_comment_id, "field 'submitCommentId'");
    target.submitCommentId = finder.castView(view, R.id.submit_comment_id, "field 'submitCommentId'");
    view = finder.findRequiredView(source, R.id.nonetwork_tv, "field 'nonetworkTv'");
    target.nonetworkTv = finder.castView(view, R.id.nonetwork_tv, "field 'nonetworkTv'");
    view = finder.findRequiredView(source, R.id.comment_page, "field 'commentPage'");
    target.commentPage = finder.castView(view, R.id.comment_page, "field 'commentPage'");
    view = finder.findRequiredView(source, R.id.praise_page, "field 'praisePage'");
    target.praisePage = finder.castView(view, R.id.praise_page, "field 'praisePage'");
    view = finder.findRequiredView(source, R.id.collect_page, "field 'collectPage'");
    target.collectPage = finder.castView(view, R.id.collect_page, "field 'collectPage'");
    view = finder.findRequiredView(source, R.id.share_page, "field 'sharePage'");
    target.sharePage = finder.castView(view, R.id.share_page, "field 'sharePage'");
    view = finder.findRequiredView(source, R.id.comment_write_bg_id, "field 'commentWriteBgId'");
    target.commentWriteBgId = finder.castView(view, R.id.comment_write_bg_id, "field 'commentWriteBgId'");
  }

  /**
   * Clears the same nine fields, so the activity stops holding views of a finished layout; they
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.wbContent = null;
    target.commentWriteEdittextBgId = null;
    target.submitCommentId = null;
    target.nonetworkTv = null;
    target.commentPage = null;
    target.praisePage = null;
    target.collectPage = null;
    target.sharePage = null;
    target.commentWriteBgId = null;
  }
}
