// Stand-in for acp (com.mylhyl.acp): checks the asked permissions and requests the missing ones
// through AcpActivity, then reports granted or denied.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private static final Acp instance = new Acp();
    private Context context;
    private AcpListener listener;

    /** The one instance, working through the application of the context given now. */
    public static synchronized Acp getInstance(Context context) {
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        this.listener = listener;
        Intent intent = new Intent(context, AcpActivity.class);
        intent.putStringArrayListExtra(AcpActivity.EXTRA_PERMISSIONS, missing);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Called by AcpActivity with the permissions still denied. */
    void onResult(List<String> denied) {
        AcpListener l = listener;
        listener = null;
        if (l == null) {
            return;
        }
        if (denied.isEmpty()) {
            l.onGranted();
        } else {
            l.onDenied(denied);
        }
    }
}
