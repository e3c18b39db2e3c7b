// Stands in for OkSocket's OkSocketOptions (com.xuhao.didi.socket.client.sdk.client.OkSocketOptions):
// the connect timeout and the thread token through which every socket callback is handed over.
// Without a token, callbacks run on the socket's own threads.
package com.xuhao.didi.socket.client.sdk.client;

import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

public class OkSocketOptions {
    private final int connectTimeoutSecond;
    private final ThreadModeToken callbackThreadModeToken;

    private OkSocketOptions(Builder builder) {
        connectTimeoutSecond = builder.connectTimeoutSecond;
        callbackThreadModeToken = builder.callbackThreadModeToken;
    }

    public int getConnectTimeoutSecond() {
        return connectTimeoutSecond;
    }

    public ThreadModeToken getCallbackThreadModeToken() {
        return callbackThreadModeToken;
    }

    public static abstract class ThreadModeToken {
        public abstract void handleCallbackEvent(ActionDispatcher.ActionRunnable runnable);
    }

    public static class Builder {
        private int connectTimeoutSecond = 3;
        private ThreadModeToken callbackThreadModeToken;

        /** The stand-in never reconnects, which is what NoneReconnect asks for. */
        public Builder setReconnectionManager(NoneReconnect reconnectionManager) {
            return this;
        }

        public Builder setConnectTimeoutSecond(int seconds) {
            connectTimeoutSecond = seconds;
            return this;
        }

        public Builder setCallbackThreadModeToken(ThreadModeToken token) {
            callbackThreadModeToken = token;
            return this;
        }

        public OkSocketOptions build() {
            return new OkSocketOptions(this);
        }
    }
}
