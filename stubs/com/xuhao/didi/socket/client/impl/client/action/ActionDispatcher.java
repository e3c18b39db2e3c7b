// Stands in for OkSocket's ActionDispatcher
// (com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher): keeps a connection's
// receivers and hands each event, as an ActionRunnable, to the options' thread token (or runs it
// at once without one). The runnable tells the receivers registered when it runs, so a receiver
// unregistered before then hears nothing more.
package com.xuhao.didi.socket.client.impl.client.action;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActionDispatcher {
    public static final String ACTION_CONNECTION_SUCCESS = "action_connection_success";
    public static final String ACTION_CONNECTION_FAILED = "action_connection_failed";
    public static final String ACTION_DISCONNECTION = "action_disconnection";
    public static final String ACTION_READ_RESPONSE = "action_read_response";
    public static final String ACTION_WRITE_RESPONSE = "action_write_response";

    private final ConnectionInfo info;
    private final List<SocketActionAdapter> receivers = new CopyOnWriteArrayList<>();

    public ActionDispatcher(ConnectionInfo info) {
        this.info = info;
    }

    public void register(SocketActionAdapter receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public void unRegister(SocketActionAdapter receiver) {
        receivers.remove(receiver);
    }

    public void dispatch(OkSocketOptions options, String action, Object arg) {
        ActionRunnable runnable = new ActionRunnable(this, action, arg);
        OkSocketOptions.ThreadModeToken token = options.getCallbackThreadModeToken();
        if (token != null) token.handleCallbackEvent(runnable);
        else runnable.run();
    }

    public static class ActionRunnable implements Runnable {
        private final ActionDispatcher dispatcher;
        private final String action;
        private final Object arg;

        ActionRunnable(ActionDispatcher dispatcher, String action, Object arg) {
            this.dispatcher = dispatcher;
            this.action = action;
            this.arg = arg;
        }

        @Override
        public void run() {
            ConnectionInfo info = dispatcher.info;
            for (SocketActionAdapter receiver : dispatcher.receivers) {
                switch (action) {
                    case ACTION_CONNECTION_SUCCESS:
                        receiver.onSocketConnectionSuccess(info, action);
                        break;
                    case ACTION_CONNECTION_FAILED:
                        receiver.onSocketConnectionFailed(info, action, (Exception) arg);
                        break;
                    case ACTION_DISCONNECTION:
                        receiver.onSocketDisconnection(info, action, (Exception) arg);
                        break;
                    case ACTION_READ_RESPONSE:
                        receiver.onSocketReadResponse(info, action, (OriginalData) arg);
                        break;
                    case ACTION_WRITE_RESPONSE:
                        receiver.onSocketWriteResponse(info, action, (ISendable) arg);
                        break;
                }
            }
        }
    }
}
