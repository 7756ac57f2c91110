/*
 * Runs a search screen in two stages. While the user types, local suggestions are looked up by the
 * pinyin of the text; a submitted keyword goes to the presenter, whose article results fill a
 * recycler view. initView sets up both lists, their adapters and the listeners once, and each text
 * change replaces the suggestions list. The action text works as a cancel button when the box is
 * empty and as a search button otherwise, and onViewClicked reads that label to decide. Reading
 * suggestions needs storage permission, and a refusal leads to a dialog that can open the app's
 * system settings.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.db.DatabaseAdapter;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.mvp.main.MainPresenter;
import com.sollevik.epilepsyhealth.mvp.main.MainView;
import com.sollevik.epilepsyhealth.mvp.other.MvpActivity;
import com.sollevik.epilepsyhealth.ui.adapter.ComplexRecycleAdapter;
import com.sollevik.epilepsyhealth.ui.adapter.PermissionAdapter;
import com.sollevik.epilepsyhealth.ui.adapter.SearchMyAdapter;
import com.sollevik.epilepsyhealth.ui.widget.ClearEditText;
import com.sollevik.epilepsyhealth.ui.widget.pinyin.PinYin;
import com.sollevik.epilepsyhealth.util.DividerRVDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：输入时给出本地提示词，提交后显示文章结果
 */
public class SearchThingActivity extends MvpActivity<MainPresenter> implements MainView {

    @Bind(R.id.input_edit)
    ClearEditText inputEdit;
    @Bind(R.id.operate_tv)
    TextView operateTv;
    @Bind(R.id.auto_list)
    ListView autoList;
    @Bind(R.id.seek_recyclerView)
    RecyclerView seekRecyclerView;

    SearchMyAdapter adapter;
    ComplexRecycleAdapter complexRecycleAdapter;
    /**
     * Each text change replaces this with a new list instead of clearing it, and the adapter gets
     * the new list through refreshData.
     */
    private List<String> suggestions = new ArrayList<>();

    @Override
    public void getDataSuccess(MainModel obj) {
        //成功
        if (obj.getResultvalue().getArticleItem() != null) {
            // Old results are removed before new ones are added, so each search shows only its own
            // articles. A reply with no article list changes nothing and shows no message.
            if (complexRecycleAdapter.getItemCount() != 0) {
                complexRecycleAdapter.clearAdapter();
            }
            complexRecycleAdapter.addDatas(obj.getResultvalue().getArticleItem());
            seekRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataFail(String msg) {
        // msg is ignored; all failures show the same text.
        toastShow(getString(R.string.error_network));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {

        // The adapter starts with the empty suggestions list, and later lists reach it through
        // refreshData.
        adapter = new SearchMyAdapter(this, suggestions);
        autoList.setAdapter(adapter);
        seekRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        complexRecycleAdapter = new ComplexRecycleAdapter(SearchThingActivity.this);
        seekRecyclerView.setAdapter(complexRecycleAdapter);
        seekRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws a divider between rows of the vertical result list.
        seekRecyclerView.addItemDecoration(new DividerRVDecoration(SearchThingActivity.this, LinearLayoutManager.VERTICAL));
        autoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setText fires onTextChanged at once, which makes the list visible again. Hiding
                // it on the next line is what keeps it closed before the search is sent.
                inputEdit.setText(adapter.getItem(position));
                autoList.setVisibility(View.GONE);
                mvpPresenter.submitkeyRetrofitRxjava(inputEdit.getText().toString());
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    // This label is what onViewClicked compares against. Empty text gives
                    // search_cancle, which closes the screen; any other text gives search_thing,
                    // which submits.
                    operateTv.setText(getString(R.string.search_cancle));
                } else {
                    operateTv.setText(getString(R.string.search_thing));
                }

                // A fresh empty list is made first, so clearing the box shows an empty suggestion
                // list.
                suggestions = new ArrayList<>();
                if (!TextUtils.isEmpty(inputEdit.getText().toString())) {//查询本地提示词需要存储权限
                    PermissionAdapter.getInstance(SearchThingActivity.this).requestStoragePermission(new PermissionAdapter.PermissionVerifyCallBack() {
                        @Override
                        public void onPermissionGet() {
                            // The lookup key is PinYin.getPinYin of the whole current text, not
                            // just the changed characters.
                            suggestions = DatabaseAdapter.getIntance(SearchThingActivity.this).queryInfo(PinYin.getPinYin(inputEdit.getText().toString()));
                        }

                        @Override
                        public void onPermissionLost() {
                            // On refusal no suggestions are loaded and the settings dialog is
                            // shown instead.
                            showMissingPermissionDialog();
                        }
                    });
                }
                adapter.refreshData(suggestions);
                // The list is made visible on every text change, even when it holds no
                // suggestions.
                autoList.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.input_edit, R.id.operate_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_edit:

                // A click on the input box does nothing here.
                break;
            case R.id.operate_tv:
                // The cancel label closes the screen. Any other label submits the current box
                // text, even if it is only spaces.
                if (operateTv.getText().equals(getString(R.string.search_cancle))) {
                    finish();
                } else {
                    mvpPresenter.submitkeyRetrofitRxjava(inputEdit.getText().toString());
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchthinglist;
    }

    /**
     * 读写权限被关闭，提示信息
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SearchThingActivity.this);
        builder.setTitle(getString(R.string.system_settings_reminder));
        builder.setMessage(getString(R.string.system_settings_message));

        // 拒绝
        builder.setNegativeButton(getString(R.string.system_settings_cancle),
                new DialogInterface.OnClickListener() {

                    // Declining only closes the dialog, and no suggestions are loaded.
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                });

        builder.setPositiveButton(getString(R.string.system_settings),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        startAppSettings();//打开应用设置界面
                    }
                });

        // Not cancelable, so the user has to pick one of the two buttons to dismiss it.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens the system settings page for this app's own details, where its
        // permissions are managed.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

}
