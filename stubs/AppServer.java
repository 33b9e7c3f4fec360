// Stand-in for the app server behind Constant.SERVER_URL, which can't be had here.
// It answers .../api/{api}/{app id} from stubs/apps/{app id}/{api}.json.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;

public class AppServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String appId = path[path.length - 1];
            Path data = Paths.get("stubs/apps", appId, path[path.length - 2] + ".json");
            byte[] body = (Files.isRegularFile(data)
                    ? "{\"success\":\"true\",\"message\":\"OK\",\"data\":" + new String(Files.readAllBytes(data), "UTF-8") + "}"
                    : "{\"success\":\"false\",\"message\":\"No app " + appId + " here\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
