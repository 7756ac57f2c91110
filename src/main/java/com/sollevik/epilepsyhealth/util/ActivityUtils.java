/*
 * Adds the fragment to the container frameId and commits; the commit is asynchronous, so the
 * fragment is not yet attached when this returns.
 */
package com.sollevik.epilepsyhealth.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Activity中添加Fragment
 */
public class ActivityUtils {
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
