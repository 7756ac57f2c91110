/*
 * Plays one video. onCreate requests the item named by the "aid" extra, and a "200" reply with at
 * least one item shows the first item's title and starts playing its alink. An empty item list
 * gives a no-data toast, any other resultcode shows the server's message, and a failed request
 * shows the network-error text.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.List;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.ArticleItem;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;

/**
 * 视频详情：按extra "aid"请求视频，显示标题并播放其alink。
 */
public class VideoRoomActivity extends MvpActivity<MainPresenter> implements MainView {
    VideoView videoView;
    TextView videoTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is read from the extra key "categorytitle".
        getToolbarTitle().setText(getIntent().getStringExtra("categorytitle"));
        videoView = findViewById(R.id.video_view);
        videoTitleTv = findViewById(R.id.video_title_tv);
        mvpPresenter.videoRoomRetrofitRxjava(getIntent().getStringExtra("aid"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_room;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void getDataSuccess(MainModel result) {
        if ("200".equals(result.getResultcode())) {
            List<ArticleItem> items = result.getResultvalue().getArticleItem();
            if (items != null && !items.isEmpty()) {
                // Only the first item is used; any others in the reply are ignored.
                ArticleItem video = items.get(0);
                videoTitleTv.setText(video.getAtitle());
                videoView.setVideoURI(Uri.parse(video.getAlink()));
                // Called right after setting the URI; VideoView begins once the stream is
                // prepared. No media controller is attached, so no playback controls are shown.
                videoView.start();
            } else
                toastShow(getString(R.string.get_no_data));
        } else
            toastShow(result.getResultmsg());
    }

    @Override
    public void getDataFail(String msg) {
        // msg is not shown; every failure gives the same text.
        toastShow(getString(R.string.error_network));
    }
}
