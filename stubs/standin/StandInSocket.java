/*
 * Stand-in for the server's STOMP-over-WebSocket endpoint (Constant.BASE_SOCKET_URL) through which the
 * web console commands the phone; part of StandInServer. Accepts CONNECT with the login token (header
 * Authorization), answers CONNECTED, keeps each connection's SUBSCRIBEs and delivers MESSAGE frames to
 * one user's subscriptions.
 */
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class StandInSocket {
    private final StandInServer server;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final AtomicInteger messageId = new AtomicInteger();

    StandInSocket(StandInServer server) {
        this.server = server;
    }

    WebSocketListener newSession() {
        return new Session();
    }

    /** Sends body to every subscription of userId on destination; returns the number of deliveries. */
    int send(int userId, String destination, String body) {
        int n = 0;
        for (Session s : sessions) {
            for (Map.Entry<String, String> e : s.subs.entrySet()) {
                if (s.userId != userId || !e.getValue().equals(destination)) continue;
                s.ws.send(frame("MESSAGE", body, "destination", destination, "subscription", e.getKey(),
                        "message-id", String.valueOf(messageId.incrementAndGet()), "content-type", "application/json;charset=UTF-8"));
                n++;
            }
        }
        return n;
    }

    /** Forgets every connection (server reset): a socket still open gets no more messages. */
    void reset() {
        sessions.clear();
    }

    boolean subscribed(int userId, String destination) {
        return sessions.stream().anyMatch(s -> s.userId == userId && s.subs.containsValue(destination));
    }

    private static String frame(String command, String body, String... headers) {
        StringBuilder b = new StringBuilder(command).append('\n');
        for (int i = 0; i < headers.length; i += 2) b.append(headers[i]).append(':').append(headers[i + 1]).append('\n');
        return b.append('\n').append(body).append('\0').toString();
    }

    private final class Session extends WebSocketListener {
        WebSocket ws;
        volatile int userId;
        final Map<String, String> subs = new ConcurrentHashMap<>();

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            ws = webSocket;
            for (String f : text.split("\0")) {
                String[] lines = f.replaceFirst("^[\r\n]+", "").split("\r?\n", -1);
                String command = lines[0].trim();
                if (command.isEmpty()) continue; // heart-beat
                Map<String, String> h = new HashMap<>();
                for (int i = 1; i < lines.length && !lines[i].isEmpty(); i++) {
                    int c = lines[i].indexOf(':');
                    if (c > 0) h.putIfAbsent(lines[i].substring(0, c).toLowerCase(), lines[i].substring(c + 1));
                }
                if (command.equals("CONNECT") || command.equals("STOMP")) {
                    int id = server.socketUser(h.getOrDefault("authorization", h.getOrDefault("token", "")));
                    if (id <= 0) {
                        webSocket.send(frame("ERROR", "", "message", "invalid token, code " + (-id)));
                        webSocket.close(1000, "unauthorized");
                        return;
                    }
                    userId = id;
                    sessions.add(this);
                    webSocket.send(frame("CONNECTED", "", "version", "1.2", "heart-beat", "0,0", "user-name", String.valueOf(id)));
                } else if (userId <= 0) {
                    webSocket.close(1000, "not connected");
                    return;
                } else if (command.equals("SUBSCRIBE") && h.containsKey("destination")) {
                    subs.put(h.getOrDefault("id", h.get("destination")), h.get("destination"));
                } else if (command.equals("UNSUBSCRIBE")) {
                    subs.remove(h.getOrDefault("id", ""));
                } else if (command.equals("DISCONNECT")) {
                    sessions.remove(this);
                }
                if (h.containsKey("receipt")) webSocket.send(frame("RECEIPT", "", "receipt-id", h.get("receipt")));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(this);
        }
    }
}
