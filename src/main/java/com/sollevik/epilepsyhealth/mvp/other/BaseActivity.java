package com.sollevik.epilepsyhealth.mvp.other;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hjq.toast.ToastUtils;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.app.AppManager;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.ui.adapter.PermissionAdapter;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views and sets up the toolbar (@id/toolbar with @id/toolbar_title)
 * that every screen layout includes.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private TextView mToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (isShowBacking()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (!isNoPersonalcenter()) {
            MenuItem item = toolbar.getMenu().add(R.string.personal_title);
            item.setIcon(R.mipmap.rabbit);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    ActivityGoto.style(BaseActivity.this, "12", getString(R.string.personal_title), "");
                    return true;
                }
            });
        }
    }

    protected abstract int getLayoutId();

    /**
     * Whether the toolbar shows the back arrow.
     */
    protected boolean isShowBacking() {
        return true;
    }

    /**
     * Whether the toolbar goes without the personal-center button.
     */
    protected boolean isNoPersonalcenter() {
        return true;
    }

    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public void toastShow(String msg) {
        ToastUtils.show(msg);
    }

    public void toastShow(int resId) {
        ToastUtils.show(getString(resId));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionAdapter.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
    }
}
