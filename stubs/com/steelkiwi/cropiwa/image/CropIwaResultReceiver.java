// Stand-in for CropIwa's CropIwaResultReceiver: a BroadcastReceiver, registered on a Context, that
// hears how CropIwaView.crop() ended and tells its listener.
package com.steelkiwi.cropiwa.image;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.core.content.ContextCompat;

public class CropIwaResultReceiver extends BroadcastReceiver {
    private static final String ACTION = "com.steelkiwi.cropiwa.CROP_RESULT";
    private static final String EXTRA_URI = "uri";
    private static final String EXTRA_ERROR = "error";

    public interface Listener {
        void onCropSuccess(Uri croppedUri);

        void onCropFailed(Throwable e);
    }

    private Listener listener;

    public static void onCropCompleted(Context context, Uri croppedUri) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()).putExtra(EXTRA_URI, croppedUri));
    }

    public static void onCropFailed(Context context, Throwable e) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()).putExtra(EXTRA_ERROR, e));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        ContextCompat.registerReceiver(context, this, new IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) return;
        if (intent.hasExtra(EXTRA_ERROR)) {
            listener.onCropFailed((Throwable) intent.getSerializableExtra(EXTRA_ERROR));
        } else {
            listener.onCropSuccess(intent.getParcelableExtra(EXTRA_URI));
        }
    }
}
