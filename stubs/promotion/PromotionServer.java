// Stand-in for the promotion server that com.ad.myad reads through url_config, url_more and url_store
// (src/main/assets/joyad.properties): serves the files of a data folder on 127.0.0.1:8765.
// The store page /store/details?id=PKG answers 200 when data/store/PKG exists, 404 otherwise.
// Run from the repository root: java stubs/promotion/PromotionServer.java [data folder]
package promotion;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PromotionServer {
	public static final int PORT = 8765;

	public static HttpServer start(Path data) throws IOException {
		final Path root = data.toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath();
			if ("/store/details".equals(path) && uri.getQuery() != null && uri.getQuery().startsWith("id=")) {
				path = "/store/" + uri.getQuery().substring(3);
			}
			Path file = root.resolve(path.substring(1)).normalize();
			byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream os = exchange.getResponseBody()) {
					os.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Paths.get(args.length > 0 ? args[0] : "stubs/promotion/data"));
		System.out.println("promotion server on http://127.0.0.1:" + PORT + "/");
	}
}
