/*
 * Base for screens. onCreate registers the activity with AppManager, sets the layout from
 * getLayoutId and binds ButterKnife fields. If the layout has a toolbar, it installs the toolbar
 * as the action bar with the built-in title off and an optional back arrow. onDestroy undoes the
 * binding and the registration. Subclasses can override isShowBacking and isNoPersonalcenter to
 * switch the back arrow and the personal-center menu button.
 */
package com.sollevik.epilepsyhealth.mvp.other;

import android.os.Bundle;
import android.view.Menu;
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
        // Must follow setContentView, since ButterKnife looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Looked up before the toolbar check, so getToolbarTitle returns whatever the layout has,
        // or null if it has no such view.
        mToolbarTitle = findViewById(R.id.toolbar_title);
        // Layouts without a toolbar stop here: no action bar is set up and no back arrow appears.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null once setSupportActionBar has run above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (isShowBacking()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes the arrow through onBackPressed, so any back handling a subclass
                    // overrides also applies to the arrow.
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The default isNoPersonalcenter returns true, so the button is added only when a subclass
        // overrides it to return false.
        if (!isNoPersonalcenter()) {
            // Menu.FIRST is the item id that onOptionsItemSelected matches.
            menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.personal_title)
                    .setIcon(R.mipmap.rabbit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            ActivityGoto.style(this, "12", getString(R.string.personal_title), "");
            // Returning true marks the item as handled, so the superclass does not also process
            // it.
            return true;
        }
        return super.onOptionsItemSelected(item);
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
        // Every screen's permission results reach PermissionAdapter here. A subclass that
        // overrides this method must call super to keep that.
        PermissionAdapter.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removal keeps AppExit from calling finish on an activity that is already destroyed.
        AppManager.getAppManager().finishActivity(this);
    }
}
