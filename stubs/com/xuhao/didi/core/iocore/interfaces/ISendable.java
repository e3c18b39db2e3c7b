// Stands in for OkSocket's ISendable (com.xuhao.didi.core.iocore.interfaces.ISendable): something
// that can be sent; parse() gives the exact bytes written to the socket (the app's DefaultSendBean
// writes its own 4-byte big-endian length header before the body).
package com.xuhao.didi.core.iocore.interfaces;

public interface ISendable {
    byte[] parse();
}
