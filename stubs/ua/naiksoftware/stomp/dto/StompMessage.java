// Stand-in for StompProtocolAndroid StompMessage: a STOMP frame (command, headers, text body),
// parsed from the text of a WebSocket message.
package ua.naiksoftware.stomp.dto;

import java.util.ArrayList;
import java.util.List;

public class StompMessage {
    private final String stompCommand;
    private final List<StompHeader> stompHeaders;
    private final String payload;

    public StompMessage(String stompCommand, List<StompHeader> stompHeaders, String payload) {
        this.stompCommand = stompCommand;
        this.stompHeaders = stompHeaders;
        this.payload = payload;
    }

    public String getStompCommand() {
        return stompCommand;
    }

    public String getPayload() {
        return payload;
    }

    public String findHeader(String key) {
        for (StompHeader header : stompHeaders) {
            if (header.getKey().equals(key)) {
                return header.getValue();
            }
        }
        return null;
    }

    /** Parses "COMMAND\nname:value\n...\n\nbody\0"; a header repeated keeps its first value. */
    public static StompMessage from(String frame) {
        int bodyStart = frame.indexOf("\n\n");
        int sep = 2;
        int crlf = frame.indexOf("\r\n\r\n");
        if (crlf >= 0 && (bodyStart < 0 || crlf < bodyStart)) {
            bodyStart = crlf;
            sep = 4;
        }
        String head = bodyStart < 0 ? frame : frame.substring(0, bodyStart);
        String body = "";
        if (bodyStart >= 0) {
            int end = frame.indexOf('\0', bodyStart + sep);
            body = frame.substring(bodyStart + sep, end < 0 ? frame.length() : end);
        }
        String[] lines = head.replace("\r", "").split("\n");
        List<StompHeader> headers = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.add(new StompHeader(unescape(lines[i].substring(0, colon)), unescape(lines[i].substring(colon + 1))));
            }
        }
        return new StompMessage(lines[0].trim(), headers, body);
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                out.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n == 'c' ? ':' : n);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
