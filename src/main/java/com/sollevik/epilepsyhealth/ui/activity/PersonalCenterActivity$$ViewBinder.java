/*
 * Generated ButterKnife binder that connects PersonalCenterActivity's view fields to the views in
 * its layout and routes their taps. bind looks up each id in the given source, casts the view into
 * the matching field and, for eleven of the twelve views, attaches a click listener that forwards
 * to the activity's single onViewClicked method. unbind clears the same twelve fields. bind must
 * run before the activity touches any of these fields, and after unbind they are null again.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.epilepsyhealth.R;

/**
 * T is bounded by PersonalCenterActivity, so the binder can write the activity's package-visible
 * fields directly and also serve subclasses of it.
 */
public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder hides whether source is an Activity or a View. findRequiredView fails with the
     * given description when an id is missing from the layout, so every view here must exist in
     * activity_personalcenter.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description text names both the field and the handler, so a missing id reports which
        // binding broke.
        view = finder.findRequiredView(source, R.id.user_head_img_presonal, "field 'userHeadImgPresonal' and method 'onViewClicked'");
        target.userHeadImgPresonal = finder.castView(view, R.id.user_head_img_presonal, "field 'userHeadImgPresonal'");
        // Each listener captures the final target, and every clickable view calls the same
        // onViewClicked. The activity tells the views apart by switching on v.getId(), so a new id
        // bound here also needs a matching case there. DebouncingOnClickListener turns back a
        // second click that comes in before the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_name_tv_presonal, "field 'userNameTvPresonal' and method 'onViewClicked'");
        target.userNameTvPresonal = finder.castView(view, R.id.user_name_tv_presonal, "field 'userNameTvPresonal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.personal_ask_tv, "field 'personalAskTv' and method 'onViewClicked'");
        target.personalAskTv = finder.castView(view, R.id.personal_ask_tv, "field 'personalAskTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.personal_reservation_tv, "field 'personalReservationTv' and method 'onViewClicked'");
        target.personalReservationTv = finder.castView(view, R.id.personal_reservation_tv, "field 'personalReservationTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.personal_booking_tv, "field 'personalBookingTv' and method 'onViewClicked'");
        target.personalBookingTv = finder.castView(view, R.id.personal_booking_tv, "field 'personalBookingTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.username_id, "field 'usernameId' and method 'onViewClicked'");
        target.usernameId = finder.castView(view, R.id.username_id, "field 'usernameId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_pwd_id, "field 'userPwdId' and method 'onViewClicked'");
        target.userPwdId = finder.castView(view, R.id.user_pwd_id, "field 'userPwdId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_collect_id, "field 'userCollectId' and method 'onViewClicked'");
        target.userCollectId = finder.castView(view, R.id.user_collect_id, "field 'userCollectId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.feedback_id, "field 'feedbackId' and method 'onViewClicked'");
        target.feedbackId = finder.castView(view, R.id.feedback_id, "field 'feedbackId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.user_check_id, "field 'userCheckId' and method 'onViewClicked'");
        target.userCheckId = finder.castView(view, R.id.user_check_id, "field 'userCheckId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tcyy_tv, "field 'tcyyTv' and method 'onViewClicked'");
        target.tcyyTv = finder.castView(view, R.id.tcyy_tv, "field 'tcyyTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The background layout is bound without a listener, which matches its absence from the
        // activity's @OnClick id list.
        target.personalcenterBgLl = finder.castView(finder.findRequiredView(source, R.id.personalcenter_bg_ll, "field 'personalcenterBgLl'"), R.id.personalcenter_bg_ll, "field 'personalcenterBgLl'");
    }

    /**
     * Only the field references are cleared here. The views and their listeners are left as they
     * are, so the target must not read these fields after unbind.
     */
    @Override public void unbind(T target) {
        target.userHeadImgPresonal = null;
        target.userNameTvPresonal = null;
        target.personalAskTv = null;
        target.personalReservationTv = null;
        target.personalBookingTv = null;
        target.usernameId = null;
        target.userPwdId = null;
        target.userCollectId = null;
        target.feedbackId = null;
        target.userCheckId = null;
        target.tcyyTv = null;
        target.personalcenterBgLl = null;
    }
}
