package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.file.Files;

/**
 * Stand-in for the servers that the app names (not the real ones): themes.example, with the two
 * theme feeds and their images, and adserver.example, with the ad files. A small HTTP server on
 * 127.0.0.1 serves a folder of sample files laid out as host/path: stubs/standin/files, or the
 * folder that the system property standin.files names when a request comes. A hook in the JVM
 * sends https requests for those two hosts to it; https to any other host is refused, as this
 * machine has no network.
 */
public final class ServerStandIn {
	private static final String PORT = "standin.port";

	/**
	 * Starts the server and installs the hook, once per JVM.
	 */
	public static synchronized void start() throws IOException {
		if (System.getProperty(PORT) != null)
			return;
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File root = new File(System.getProperty("standin.files", "stubs/standin/files"));
				File file = new File(root, exchange.getRequestURI().getPath());
				if (file.isFile()) {
					byte[] body = Files.readAllBytes(file.toPath());
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
		URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
			@Override
			public URLStreamHandler createURLStreamHandler(String protocol) {
				return "https".equals(protocol) ? new StandInHandler() : null;
			}
		});
	}

	private static final class StandInHandler extends URLStreamHandler {
		@Override
		protected URLConnection openConnection(URL url) throws IOException {
			String host = url.getHost();
			if (!host.equals("themes.example") && !host.equals("adserver.example"))
				throw new IOException(host + " is not reachable from here");
			return new URL("http", "127.0.0.1", Integer.getInteger(PORT), "/" + host + url.getFile())
					.openConnection();
		}
	}
}
