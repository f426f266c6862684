// Stand-in for the app monitor server (not part of this project): on 127.0.0.1 it answers
// POST /api/app/info-cn with Result, Yet and RName (the values it was started with; RName is left
// out when null) and logs what the app reported.
package monitor;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class MonitorServer {
    public static final int PORT = 8698;
    private final HttpServer server;
    /** The last report the app posted. */
    public volatile String lastReport;

    public MonitorServer(int port, int yet, Integer rName) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/app/info-cn", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            lastReport = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = "{\"Result\":1,\"Yet\":" + yet + (rName != null ? ",\"RName\":" + rName : "") + "}";
            System.out.println("[monitor] app reported " + lastReport + ", answered " + answer);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
