/*
 * Keeps broadcasts inside this process through LocalBroadcastManager. Each call fetches the
 * manager for the given context, then registers, unregisters or sends through it. A receiver keeps
 * receiving until it is unregistered.
 */
package com.mivonia.JTClient.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 应用内广播
 */
public class BroadCastManager {

    private static final BroadCastManager instance = new BroadCastManager();

    public static BroadCastManager getInstance() {
        return instance;
    }

    public void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public void sendBroadCast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
