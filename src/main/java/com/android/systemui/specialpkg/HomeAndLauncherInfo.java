package com.android.systemui.specialpkg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class HomeAndLauncherInfo {

    /**
     * The package of the activity that the HOME intent resolves to; null when none does.
     */
    public static String getLauncherPackageName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        if (res == null || res.activityInfo == null) {
            return null;
        }
        return res.activityInfo.packageName;
    }
}
