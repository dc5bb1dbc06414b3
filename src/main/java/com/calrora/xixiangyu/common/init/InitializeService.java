package com.calrora.xixiangyu.common.init;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.signing.SignatureProvider;

/**
 * Basic initialisation the application starts at launch, off the main thread: the request signer
 * (App.onTerminate releases it) and the raw HTTP client, which reads its certificate from the
 * assets.
 */
public class InitializeService extends IntentService {

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, InitializeService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SignatureProvider.getInstance();
        HttpManager.getInstance();
    }
}
