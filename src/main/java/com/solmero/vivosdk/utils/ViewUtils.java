/*
 * Looks up a resource id by type and name in the activity's own package. It returns 0 when the
 * activity is null or the name is not found.
 */
package com.solmero.vivosdk.utils;

import android.app.Activity;

public class ViewUtils {
    public static int getResourceId(Activity activity, String variableType, String variableName) {
        if (null == activity)
            return 0;
        return activity.getResources().getIdentifier(variableName, variableType, activity.getPackageName());
    }
}
