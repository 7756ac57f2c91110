/*
 * Shows a paged list from the presenter's scheduling requests, with pull-to-refresh and pull-up
 * loading. onCreate calls Baseinit, which sets up the list and adapter, sends the first request
 * and attaches the swipe and item listeners. Results come back through getDataSuccess, which
 * appends rows to the adapter, or through getDataFail. The fields pageNo, pageSize, datestate and
 * choicedate are shared by every listener. Together they decide which presenter call refresh and
 * load-more repeat, and with which page.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.interfacepackage.ItemClickListener;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;
import com.sollevik.epilepsyhealth.ui.adapter.AptmtSchedulingRecycleAdapter;
import com.sollevik.epilepsyhealth.util.DividerRVDecoration;
import com.sollevik.epilepsyhealth.util.SearchDataString;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.Calendar;

public class AptmtSchedulingActivity extends MvpActivity<MainPresenter> implements MainView{
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;
    /**
     * The page to request next. Refresh and each new query set it back to 1, and load-more
     * increments it before asking.
     */
    private int pageNo =1;  //必须要设定初始页，因为存在上拉加载。
    /**
     * The number of rows per request, sent as a string. The item click sets it to 9 again.
     */
    private int pageSize=9;
    AptmtSchedulingRecycleAdapter adapter;
    /**
     * Selects the request that refresh and load-more repeat: 0 is the startup query, 1 uses
     * choicedate, and 2 sends only the page arguments. For any other value the switches send
     * nothing.
     */
    int datestate=0;
    Intent intentas;
    /**
     * The week value from the last accepted date pick, kept as a string. It is read only while
     * datestate is 1.
     */
    String choicedate;
    /**
     * Rows are always appended, never replaced; callers that want a fresh list clear the adapter
     * before they request. A code of 200 with a null doctor list adds nothing. Any other code
     * shows the server's message.
     */
    @Override
    public void getDataSuccess(MainModel data) {
        if ("200".equals(data.getResultcode())) {
            if(data.getResultvalue().getRecommenddoctor().getDoctorlist()!=null){
                adapter.addDatas(data.getResultvalue().getRecommenddoctor().getDoctorlist(),
                        data.getResultvalue().getRecommenddoctor().getGtitle());
            }
        }else{
            toastShow(data.getResultmsg());
        }
    }
    /**
     * Every failure shows the same network error string; the error text passed in is not shown.
     */
    @Override
    public void getDataFail(String error) {
        toastShow(getString(R.string.error_network));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professor_list;
    }

    @Override
    protected MainPresenter createPresenter() {
        // Passes this activity to the presenter as its MainView.
        return new MainPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Baseinit runs after super.onCreate because it uses the bound views and mvpPresenter
        // straight away.
        Baseinit();
    }

    private void Baseinit() {
        intentas = getIntent();
        // The toolbar title comes from the "categorygtitle" extra of the starting intent.
        getToolbarTitle().setText(intentas.getStringExtra("categorygtitle"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AptmtSchedulingRecycleAdapter(AptmtSchedulingActivity.this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // After the divider, the first request is sent in datestate 0. StringData() is parsed as
        // an integer and lowered by one, so "5" would be sent as "4", along with page "1" and size
        // "9".
        recyclerView.addItemDecoration(new DividerRVDecoration(AptmtSchedulingActivity.this, LinearLayoutManager.VERTICAL));
        //获取当前日期
        mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(Integer.parseInt(SearchDataString.StringData())-1),
                Integer.toString(pageNo),Integer.toString(pageSize));
        // The footer is inflated without a parent. Its title TextView is kept so that
        // onLoadmorePullStateChange can change the text while the user pulls.
        final View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        TextView textView = view.findViewById(R.id.title);
        //设置自定义上拉加载
        swipeRefreshLayout.setFooterView(view);

        //设置刷新回调监听
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to the layout's queue, so it runs after the callback
                // returns rather than inside it.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh goes back to page 1 and empties the rows before repeating the
                        // current datestate's request. The new results then replace the list
                        // instead of adding to it.
                        pageNo = 1;
                        adapter.clearAdapter();
                        switch (datestate) {
                            case 0:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(Integer.parseInt(SearchDataString.StringData())-1),
                                        Integer.toString(pageNo),Integer.toString(pageSize));
                                break;
                            case 1:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(choicedate,
                                        Integer.toString(pageNo),Integer.toString(pageSize));
                                break;
                            case 2:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(pageNo),Integer.toString(pageSize));
                                break;
                        }

                        adapter.notifyDataSetChanged();
                        //在数据加载完成后进行后续处理
                        swipeRefreshLayout.finishRefresh();
                        toastShow(getString(R.string.refresh_complete));
                    }
                });
            }

            @Override
            public void onLoading() {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Asks for the next page with the same datestate and size, for example
                        // page 2 after the first load. getDataSuccess appends those rows below the
                        // existing ones.
                        pageNo++;
                        switch (datestate) {
                            case 0:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(Integer.parseInt(SearchDataString.StringData())-1),
                                        Integer.toString(pageNo),Integer.toString(pageSize));
                                break;
                            case 1:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(choicedate,
                                        Integer.toString(pageNo),Integer.toString(pageSize));
                                break;
                            case 2:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(pageNo),Integer.toString(pageSize));
                                break;
                        }
                        //在加载完成后进行后续操作
                        swipeRefreshLayout.finishLoadmore();
                        toastShow(getString(R.string.loader_complete));
                    }
                });
            }
            @Override
            public void onRefreshPulStateChange(float percent, int state) {
                // Only these three states change the header text; any other state leaves it
                // unchanged.
                switch (state) {
                    case SHSwipeRefreshLayout.NOT_OVER_TRIGGER_POINT:
                        //下拉刷新状态
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.pull_to_refresh));
                        break;
                    case SHSwipeRefreshLayout.OVER_TRIGGER_POINT:
                        //松开刷新状态
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.loosen_refresh));
                        break;
                    case SHSwipeRefreshLayout.START:
                        //正在刷新状态
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.refreshing));
                        break;
                }
            }


            @Override
            public void onLoadmorePullStateChange(float percent, int state) {
                // Uses the same three states as the header, but writes into the footer's title
                // view kept from the inflated layout.
                switch (state) {
                    case SHSwipeRefreshLayout.NOT_OVER_TRIGGER_POINT:
                        //上拉状态
                        textView.setText(getString(R.string.pull_up_loader));
                        break;
                    case SHSwipeRefreshLayout.OVER_TRIGGER_POINT:
                        //松开加载状态
                        textView.setText(getString(R.string.loosen_loader));
                        break;
                    case SHSwipeRefreshLayout.START:
                        //正在加载状态
                        textView.setText(getString(R.string.loadering));
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void Onclick(View view, int postion) {
                // Clicking an item starts over in datestate 2 at page 1, replacing the current rows.
                pageNo=1;
                pageSize=9;
                datestate=2;
                adapter.clearAdapter();
                mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(pageNo),Integer.toString(pageSize));
            }
            @Override
            public void Onclick(boolean datevalue, int year, int month, int dayOfMonth, int week) {
                // These are set before the date is checked. After a rejected pick, refresh and
                // load-more still run datestate 1 with the previous choicedate.
                datestate=1;
                pageNo=1;
                Calendar calendar = Calendar.getInstance();
                // The reference is the end of yesterday; the picker's month is 1-based, so it is
                // taken back one for Calendar, and the chosen day starts at midnight.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)-1, 23, 59, 59);
                Calendar selectCalendar = Calendar.getInstance();
                selectCalendar.set(year, month - 1, dayOfMonth, 0, 0, 0);
                //只允许预约今天及以后的日期
                if (calendar.before(selectCalendar)) {
                    adapter.clearAdapter();
                    // The week argument, not the date itself, is sent and kept for later pages.
                    choicedate=Integer.toString(week);
                    mvpPresenter.doctorSchedulingRetrofitRxjava(choicedate,Integer.toString(pageNo),Integer.toString(pageSize));
                } else {
                    // A rejected date empties the list if it has rows, so the earlier results do
                    // not stay on screen under the warning.
                    if(adapter.getItemCount()!=0){
                        adapter.clearAdapter();
                    }
                    toastShow(getString(R.string.appointment_timeout));
                }
            }
            // Long presses do nothing.
            @Override
            public void OnLongClick(View view, int postion) {
            }
        });
    }
}
