/*
 * Finds hosts on the local /24 network that accept TCP connections, and runs a one-shot handshake
 * with a single host. Scanner probes SEARCH_PORT on every host address in parallel on the io
 * scheduler and emits a DeviceBean on the main thread for each host that answers.
 * connectSearchServer opens a single OkSocket connection to the given host and sends a
 * CMD_SEARCH_HANDSHAKE carrying this device's id. It then reports the reply's re_connect value, or
 * an error code, through the ValueCallback.
 */
package com.obrovan.mbrowser.connect;

import android.os.Handler;
import android.webkit.ValueCallback;

import com.obrovan.mbrowser.connect.model.DefaultSendBean;
import com.obrovan.mbrowser.connect.model.DeviceBean;
import com.obrovan.mbrowser.utils.Utils;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScannerPort {

    public interface ScannerCallback {
        void onComplete();
    }

    /**
     * Both ports are public and non-final, so a change affects every later call; Scanner probes
     * SEARCH_PORT but records PORT in each DeviceBean.
     */
    public static int PORT = 20908;
    public static int SEARCH_PORT = 20307;


    public static void connectSearchServer(String host, ValueCallback<Integer> valueCallback) {
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread; every socket callback below is posted to it.
        Handler mainHandler = new Handler();
        ConnectionInfo info = new ConnectionInfo(host, SEARCH_PORT);
        // With no reconnection and a 5 second connect timeout, each call makes a single attempt.
        OkSocketOptions okOptions = new OkSocketOptions.Builder()
                .setReconnectionManager(new NoneReconnect())
                .setConnectTimeoutSecond(5)
                .setCallbackThreadModeToken(new OkSocketOptions.ThreadModeToken() {
                    @Override
                    public void handleCallbackEvent(ActionDispatcher.ActionRunnable runnable) {
                        mainHandler.post(runnable);
                    }
                })
                .build();
        IConnectionManager manager = OkSocket.open(info).option(okOptions);
        manager.registerReceiver(new SocketActionAdapter() {

            @Override
            public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
                super.onSocketConnectionSuccess(info, action);
                try {
                    DefaultSendBean bean = new DefaultSendBean();
                    JSONObject jsonObject = new JSONObject();
                    // The payload is the JSON text of {"device_id": ...}, which setContent nests
                    // as a string under "data" next to cmd 54.
                    jsonObject.put("device_id", Utils.getUUID());

                    bean.setContent(DefaultSendBean.CMD_SEARCH_HANDSHAKE, jsonObject.toString());
                    manager.send(bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // 0 reports a local failure to build the request, while -1 is kept for a
                    // failed connection.
                    valueCallback.onReceiveValue(0);
                    manager.unRegisterReceiver(this);
                    manager.disconnect();
                }
            }

            @Override
            public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
                super.onSocketConnectionFailed(info, action, e);
                valueCallback.onReceiveValue(-1);
                manager.unRegisterReceiver(this);
                manager.disconnect();
            }

            @Override
            public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
                super.onSocketReadResponse(info, action, data);
                try {
                    String result = new String(data.getBodyBytes(), StandardCharsets.UTF_8);
                    JSONObject dataObject = new JSONObject(result);
                    int cmd = dataObject.getInt("cmd");
                    // A reply with any other cmd still reaches the finally block, so the
                    // connection closes without the callback being called.
                    if (cmd == DefaultSendBean.CMD_SEARCH_HANDSHAKE) {
                        // data arrives as a JSON string nested in the outer object, the way
                        // DefaultSendBean.setContent builds it, so it is parsed a second time.
                        JSONObject resultObject = new JSONObject(dataObject.getString("data"));
                        int reConnect = resultObject.getInt("re_connect");
                        valueCallback.onReceiveValue(reConnect);
                    }
                } catch (JSONException e) {
                    valueCallback.onReceiveValue(0);
                    e.printStackTrace();
                } finally {
                    manager.unRegisterReceiver(this);
                    manager.disconnect();
                }
            }

            @Override
            public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
                super.onSocketWriteResponse(info, action, data);
            }

        });
        manager.connect();
    }


    /**
     * Probes every host on the /24 taken from the broadcast address. Each probe completes its
     * emitter, so the stream completes on the main thread once every probe is done, and then
     * callback is told.
     */
    public static Observable<DeviceBean> Scanner(final ScannerCallback callback) {

        final String broadcastAddress = WifiUtil.getBroadcastAddress();
        String address = broadcastAddress.substring(0, broadcastAddress.lastIndexOf('.') + 1);


        List<String> ips = new ArrayList<>();
        // Counts down, so addresses are queued from .254 to .1, and .0 and .255 are skipped.
        for (int i = 254; i > 0; i--) {
            ips.add(address + i);
        }
        // flatMap subscribes to the inner probes without a concurrency limit, so results arrive in
        // the order the probes finish, not in list order.
        return Observable.fromIterable(ips)
                .flatMap(new Function<String, ObservableSource<DeviceBean>>() {
                    @Override
                    public ObservableSource<DeviceBean> apply(@NonNull String ip) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<DeviceBean>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<DeviceBean> e) throws Exception {
                                try {
                                    Socket socket = new Socket();
                                    // A host counts as present only if it accepts a TCP connection
                                    // within 100 ms; the socket is closed at once and nothing is
                                    // sent.
                                    socket.setSoTimeout(100);
                                    socket.connect(new InetSocketAddress(ip, SEARCH_PORT), 100);
                                    socket.close();

                                    InetAddress inetAddress = InetAddress.getByName(ip);
                                    // getCanonicalHostName returns the textual IP when the name
                                    // lookup fails, so hostName may just equal ip.
                                    String hostName = inetAddress.getCanonicalHostName();

                                    e.onNext(new DeviceBean(ip, PORT, hostName));
                                } catch (Exception ignore) {

                                } finally {
                                    // Completing in finally, even after a swallowed failure, lets
                                    // the merged stream and so callback.onComplete finish; one
                                    // unreachable host would otherwise hold the scan open.
                                    e.onComplete();
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                }).doOnComplete(callback::onComplete);
    }


}
