package hospital.segtech.Reciever;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Keeps a NetworkChangeReceiver registered for connectivity changes while it runs, so pending
 * records and queued e-mails are uploaded whenever the network is there.
 */
public class BackgroundService extends Service {
    NetworkChangeReceiver networkChangeReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        Handler handler = new Handler(Looper.getMainLooper());
        // handler::post hands the receiver's work to the main looper.
        networkChangeReceiver = new NetworkChangeReceiver(this, handler::post);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreate. Without it the receiver outlives the
        // service.
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can't be bound, only started.
        return null;
    }
}
