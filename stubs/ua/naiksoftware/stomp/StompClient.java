// Stand-in for StompProtocolAndroid StompClient: a STOMP 1.2 client over an OkHttp WebSocket.
// connect(headers) opens the socket and sends CONNECT with the headers (no heart-beats); OPENED is
// reported once the server answers CONNECTED, ERROR on an ERROR frame or a socket failure, CLOSED
// when the socket closes or disconnect() is called. topic(destination) sends SUBSCRIBE (again after
// each CONNECTED) and delivers the MESSAGE frames of that subscription until it is cancelled, which
// sends UNSUBSCRIBE. Events and messages arrive on OkHttp's thread.
package ua.naiksoftware.stomp;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

public class StompClient {
    private final String uri;
    private final OkHttpClient okHttpClient;
    private final FlowableProcessor<LifecycleEvent> lifecycle = PublishProcessor.<LifecycleEvent>create().toSerialized();
    private final FlowableProcessor<StompMessage> messages = PublishProcessor.<StompMessage>create().toSerialized();
    /** Subscription id to destination. */
    private final Map<String, String> subscriptions = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();
    private volatile WebSocket webSocket;
    private volatile boolean connected;

    public StompClient(String uri, OkHttpClient okHttpClient) {
        this.uri = uri;
        this.okHttpClient = okHttpClient;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle.onBackpressureBuffer();
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void connect(List<StompHeader> headers) {
        if (webSocket != null) {
            return;
        }
        webSocket = okHttpClient.newWebSocket(new Request.Builder().url(uri).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                StringBuilder frame = new StringBuilder("CONNECT\naccept-version:1.2\nheart-beat:0,0\nhost:")
                        .append(ws.request().url().host()).append('\n');
                if (headers != null) {
                    for (StompHeader header : headers) {
                        frame.append(header.getKey()).append(':').append(header.getValue()).append('\n');
                    }
                }
                ws.send(frame.append("\n\0").toString());
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                if (ws == webSocket && !text.trim().isEmpty()) {
                    handle(ws, StompMessage.from(text));
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                if (dropSocket(ws)) {
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
                }
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (dropSocket(ws)) {
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                            t instanceof Exception ? (Exception) t : new Exception(t)));
                }
            }
        });
    }

    private synchronized boolean dropSocket(WebSocket ws) {
        if (ws != webSocket) {
            return false;
        }
        webSocket = null;
        connected = false;
        return true;
    }

    private void handle(WebSocket ws, StompMessage message) {
        switch (message.getStompCommand()) {
            case "CONNECTED":
                connected = true;
                for (Map.Entry<String, String> subscription : subscriptions.entrySet()) {
                    ws.send(frame("SUBSCRIBE", "id", subscription.getKey(), "destination", subscription.getValue(), "ack", "auto"));
                }
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
                break;
            case "MESSAGE":
                messages.onNext(message);
                break;
            case "ERROR":
                String reason = message.findHeader("message");
                if (dropSocket(ws)) {
                    ws.close(1000, null);
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                            new Exception(reason != null ? reason : message.getPayload())));
                }
                break;
            default:
                break;
        }
    }

    public Flowable<StompMessage> topic(String destinationPath) {
        return Flowable.defer(() -> {
            String id = String.valueOf(nextId.getAndIncrement());
            return messages.onBackpressureBuffer()
                    .filter(message -> id.equals(message.findHeader("subscription")))
                    .doOnSubscribe(s -> {
                        subscriptions.put(id, destinationPath);
                        send(frame("SUBSCRIBE", "id", id, "destination", destinationPath, "ack", "auto"));
                    })
                    .doOnCancel(() -> {
                        subscriptions.remove(id);
                        send(frame("UNSUBSCRIBE", "id", id));
                    });
        });
    }

    /** Sends DISCONNECT, closes the socket and reports CLOSED. */
    public void disconnect() {
        WebSocket ws = webSocket;
        if (ws != null && dropSocket(ws)) {
            ws.send(frame("DISCONNECT"));
            ws.close(1000, null);
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
        }
    }

    private void send(String frame) {
        WebSocket ws = webSocket;
        if (ws != null && connected) {
            ws.send(frame);
        }
    }

    private static String frame(String command, String... headers) {
        StringBuilder frame = new StringBuilder(command).append('\n');
        for (int i = 0; i + 1 < headers.length; i += 2) {
            frame.append(headers[i]).append(':').append(headers[i + 1]).append('\n');
        }
        return frame.append("\n\0").toString();
    }
}
