/*
 * Platform RecyclerView divider with nothing added, drawn between items in the given orientation.
 */
package com.sollevik.epilepsyhealth.util;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * RecyclerView分割线
 */
public class DividerRVDecoration extends DividerItemDecoration {
    public DividerRVDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
