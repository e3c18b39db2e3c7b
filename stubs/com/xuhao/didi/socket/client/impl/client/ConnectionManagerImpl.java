// Stands in for OkSocket's connection manager (com.xuhao.didi.socket.client.impl.client): a TCP
// client over java.net. connect() connects on its own thread within the options' timeout, then
// reads frames (a 4-byte big-endian body length, then the body) and reports each as
// OriginalData(head, body). send() writes the sendable's parse() bytes in order on a writer thread.
// disconnect() closes the socket and reports the disconnection once; a connection closed by the
// peer or broken is reported with its exception.
package com.xuhao.didi.socket.client.impl.client;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConnectionManagerImpl implements IConnectionManager {
    private final ConnectionInfo info;
    private final ActionDispatcher dispatcher;
    private OkSocketOptions options = new OkSocketOptions.Builder().build();
    private Socket socket;
    private ExecutorService writer;

    public ConnectionManagerImpl(ConnectionInfo info) {
        this.info = info;
        this.dispatcher = new ActionDispatcher(info);
    }

    @Override
    public IConnectionManager option(OkSocketOptions options) {
        this.options = options;
        return this;
    }

    @Override
    public synchronized void connect() {
        if (socket != null) return;
        Socket s = new Socket();
        socket = s;
        writer = Executors.newSingleThreadExecutor(r -> daemon(r, "OkSocket-writer"));
        daemon(() -> {
            try {
                s.connect(new InetSocketAddress(info.getIp(), info.getPort()), options.getConnectTimeoutSecond() * 1000);
            } catch (IOException e) {
                close(s);
                dispatcher.dispatch(options, ActionDispatcher.ACTION_CONNECTION_FAILED, e);
                return;
            }
            dispatcher.dispatch(options, ActionDispatcher.ACTION_CONNECTION_SUCCESS, null);
            read(s);
        }, "OkSocket-reader").start();
    }

    private void read(Socket s) {
        Exception cause;
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] head = new byte[4];
                in.readFully(head);
                byte[] body = new byte[ByteBuffer.wrap(head).getInt()];
                in.readFully(body);
                dispatcher.dispatch(options, ActionDispatcher.ACTION_READ_RESPONSE, new OriginalData(head, body));
            }
        } catch (IOException e) {
            cause = e;
        }
        if (close(s)) dispatcher.dispatch(options, ActionDispatcher.ACTION_DISCONNECTION, cause);
    }

    @Override
    public void disconnect() {
        Socket s;
        synchronized (this) {
            s = socket;
        }
        if (s != null && close(s)) dispatcher.dispatch(options, ActionDispatcher.ACTION_DISCONNECTION, null);
    }

    /** Closes s if it is still this manager's socket; true for the one call that closed it. */
    private synchronized boolean close(Socket s) {
        if (socket != s) return false;
        socket = null;
        writer.shutdown();
        try {
            s.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        return true;
    }

    @Override
    public synchronized IConnectionManager send(ISendable sendable) {
        Socket s = socket;
        if (s == null) return this;
        writer.execute(() -> {
            try {
                OutputStream out = s.getOutputStream();
                out.write(sendable.parse());
                out.flush();
                dispatcher.dispatch(options, ActionDispatcher.ACTION_WRITE_RESPONSE, sendable);
            } catch (IOException ignored) {
                // a broken connection is reported by the reader
            }
        });
        return this;
    }

    @Override
    public void registerReceiver(SocketActionAdapter receiver) {
        dispatcher.register(receiver);
    }

    @Override
    public void unRegisterReceiver(SocketActionAdapter receiver) {
        dispatcher.unRegister(receiver);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
