// Stand-in for the com.android.core library: the shared progress dialog and a two-button dialog.
package com.android.core.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

public class DialogManager {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String msg) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** OK sends what/arg1/arg2/obj to handler; cancel only closes. */
    public static void dlgTwoBtn(Context context, String content, String title, final Object obj,
                                 final int what, final int arg1, final Handler handler, final int arg2,
                                 boolean cancelable, boolean canceledOnTouchOutside, Activity activity,
                                 String ok, String cancel) {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
                    }
                })
                .setNegativeButton(cancel, null)
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
