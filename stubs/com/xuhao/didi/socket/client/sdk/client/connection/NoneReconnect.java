// Stands in for OkSocket's NoneReconnect
// (com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect): the reconnection manager that
// never reconnects. The stand-in connection manager never reconnects on its own, so this carries
// no behaviour.
package com.xuhao.didi.socket.client.sdk.client.connection;

public class NoneReconnect {
}
