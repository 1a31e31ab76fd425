// Stand-in for the AppsKit SDK backend (not in this tree), which ServerConnector asks for the
// app's SDK subscription at the address in the preference AKS_API_BASE_URL (default
// http://127.0.0.1:8731/). It refuses every request: HTTP 403 with a JSON message.
package com.dorberia.pentabitessentials.api;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class SubscriptionStatusServer {
    public static final int PORT = 8731;
    private static ServerSocket server;

    public static void main(String[] args) throws Exception {
        start(PORT);
        Thread.currentThread().join();
    }

    /** Listens on 127.0.0.1:port (once per process) in a daemon thread. */
    public static synchronized void start(int port) throws Exception {
        if (server != null) return;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    refuse(s);
                } catch (Exception ignored) {
                }
            }
        }, "aks-subscription-stand-in");
        t.setDaemon(true);
        t.start();
    }

    private static void refuse(Socket s) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.isEmpty()) {
        }
        byte[] body = "{\"message\":\"App subscription is not active\"}".getBytes(StandardCharsets.UTF_8);
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 403 Forbidden\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
