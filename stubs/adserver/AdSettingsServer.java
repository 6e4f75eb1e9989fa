// Stand-in for the ad-settings server that unnamed.AdIdService calls (the real one can't be had).
// Run: java stubs/adserver/AdSettingsServer.java [port] [data file]. GET /ad-settings/{appId} answers
// 200 with {"data": <that app's settings>} from the data file (app id = JSON object, one a line), or 404.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AdSettingsServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Properties apps = new Properties();
        try (FileReader data = new FileReader(args.length > 1 ? args[1] : "stubs/adserver/ad-settings.properties")) {
            apps.load(data);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad-settings/", (HttpExchange exchange) -> {
            String appId = exchange.getRequestURI().getPath().substring("/ad-settings/".length());
            String settings = apps.getProperty(appId);
            byte[] body = (settings == null ? "{\"error\": \"unknown app id\"}" : "{\"data\": " + settings + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(settings == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Ad-settings server on http://localhost:" + port + "/ad-settings/");
    }
}
