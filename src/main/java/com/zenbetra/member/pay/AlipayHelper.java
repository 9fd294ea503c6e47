/*
 * Checks whether an Alipay client usable for payment is installed and shows a dialog when none is.
 * checkAlipayOrShowDialog is the entry point. It accepts com.eg.android.AlipayGphone at version
 * 7.0.0.0602 or above, or com.alipay.android.app at any version. Otherwise it opens the dialog.
 * compareVersions does the numeric, part-by-part version comparison.
 */
package com.zenbetra.member.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenbetra.member.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlipayHelper {

    /**
     * Compares dot-separated versions numerically part by part, padding the shorter one with
     * zeros; only the sign of the result matters. Example: "7.1" against "7.0.0.0602" pads to
     * 7,1,0,0 and 7,0,0,602 and returns 1 at the second part, and "7.0" against "7.0.0" returns 0.
     * A part that is not an integer makes parseInt throw NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        List<String> versionNumbers1 = new ArrayList<String>();
        List<String> versionNumbers2 = new ArrayList<String>();
        versionNumbers1.addAll(Arrays.asList(version1.split("\\.")));
        versionNumbers2.addAll(Arrays.asList(version2.split("\\.")));
        int length = Math.max(versionNumbers1.size(), versionNumbers2.size());
        while (versionNumbers1.size() < length) {
            versionNumbers1.add("0");
        }
        while (versionNumbers2.size() < length) {
            versionNumbers2.add("0");
        }
        for (int i = 0; i < length; i++) {
            if (Integer.parseInt(versionNumbers1.get(i)) != Integer
                    .parseInt(versionNumbers2.get(i))) {
                return Integer.parseInt(versionNumbers1.get(i))
                        - Integer.parseInt(versionNumbers2.get(i));
            }
        }
        return 0;
    }

    public static boolean isAlipaySdkInstalled(Context context) {
        boolean flag = false;
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent; the empty
            // catch turns that into false.
            PackageInfo info = pm.getPackageInfo("com.alipay.android.app", PackageManager.GET_META_DATA);
            if (info != null) {
                flag = true;
            }
        } catch (PackageManager.NameNotFoundException ex) {

        }
        return flag;
    }

    public static boolean isAlipayVersionSupported(Context context) {
        boolean flag = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_META_DATA);
            if (info != null) {
                String version = info.versionName;
                String minVersion = "7.0.0.0602";
                // parseInt ignores leading zeros in a part, so 0602 compares as 602.
                if (compareVersions(version, minVersion) >= 0) {
                    flag = true;
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {

        }

        return flag;
    }

    public static boolean checkAlipayOrShowDialog(Context context) {
        // Either a supported Alipay app or the legacy Alipay package is accepted.
        boolean supported = isAlipayVersionSupported(context) || isAlipaySdkInstalled(context);
        // Only shows the dialog; the caller still gets false and must stop the payment itself.
        if (!supported) {
            showNotInstalledDialog(context);
        }

        return supported;
    }

    public static void showNotInstalledDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setIcon(R.drawable.icon_checkbox_checked);

        builder.setTitle("未安装支付宝");
        builder.setMessage(R.string.hint_not_alipay_installed);

        builder.setNegativeButton("确定",
                new ConfirmClickListener(context));

        builder.setPositiveButton("取消", new NoOpClickListener());

        AlertDialog dialog = builder.create();
        // The back key can dismiss the dialog without either button's listener running.
        dialog.setCancelable(true);
        dialog.show();
    }

}
