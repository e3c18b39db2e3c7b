/*
 * Builds one outgoing socket message. setContent wraps a command code and a string payload into a
 * JSON object. parse frames that JSON as a length header followed by the body. The constants are
 * the codes carried in the cmd field.
 */
package com.obrovan.mbrowser.connect.model;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultSendBean implements ISendable {
    //操作相关
    //鼠标操作相关
    public static final int CMD_MOUSE_DOWN = 1001;
    public static final int CMD_MOUSE_MOVE = 1002;
    public static final int CMD_MOUSE_UP = 1003;
    public static final int CMD_MOUSE_CLICK = 1004;
    public static final int CMD_MOUSE_SCROLL_PAGE = 1005;
    public static final int CMD_MOUSE_ZOOM = 1006;
    public static final int CMD_MOUSE_ZOOM_BEGIN = 1007;
    public static final int CMD_MOUSE_ZOOM_END = 1008;

    //键盘操作相关
    public static final int CMD_KEYBOARD_USE = 3001;
    public static final int CMD_KEYBOARD_INPUT = 3002;
    public static final int CMD_KEYBOARD_CLOSE = 3003;

    //游戏手柄操作相关
    public static final int CMD_JOYSTICK_DOWN = 4001;
    public static final int CMD_JOYSTICK_UP = 4002;

    //网络数据相关
    //tab相关数据
    public static final int CMD_HANDSHAKE = 51;
    public static final int CMD_TAB_SYNC = 52;
    public static final int CMD_DISCONNECT_TAB_SYNC = 53;
    /**
     * ScannerPort uses this both as the request code and to recognise the matching reply.
     */
    public static final int CMD_SEARCH_HANDSHAKE = 54;
    public static final int CMD_RESUME_TAB = 55;

    /**
     * Until setContent succeeds, parse yields only the header 00 00 00 00.
     */
    protected String content = "";

    @Override
    public final byte[] parse() {
        // 4-byte big-endian length header followed by the body
        byte[] body = content.getBytes(Charset.defaultCharset());
        // Example: {"cmd":54,"data":""} is 20 ASCII bytes, so the buffer is 24 bytes long with the
        // header 00 00 00 14.
        ByteBuffer bb = ByteBuffer.allocate(4 + body.length);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putInt(body.length);
        bb.put(body);
        return bb.array();
    }

    public String getContent() {
        return content;
    }

    public void setContent(int cmd, String data) {
        // data is stored as a JSON string rather than a nested object, so receivers parse it
        // twice; if put throws, content keeps its previous value.
        JSONObject object = new JSONObject();
        try {
            object.put("cmd", cmd);
            object.put("data", data);
            content = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setContent(int cmd) {
        // Sends an empty string as data instead of leaving the field out.
        setContent(cmd, "");
    }
}
