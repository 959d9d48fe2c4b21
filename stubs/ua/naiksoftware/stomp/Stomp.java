// Stand-in for StompProtocolAndroid Stomp: makes a StompClient for a WebSocket URL (http/https/ws/
// wss), carried by OkHttp.
package ua.naiksoftware.stomp;

import okhttp3.OkHttpClient;

public class Stomp {
    public enum ConnectionProvider {
        OKHTTP
    }

    public static StompClient over(ConnectionProvider connectionProvider, String uri) {
        return new StompClient(uri, new OkHttpClient());
    }
}
