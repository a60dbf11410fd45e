/*
 * Stand-in for the app's video server (http://videos.example/football/), which cannot be had here: a
 * small HTTP server on this machine that serves the files of one folder, each found by the last part
 * of the request's path, with 404 for a file that the folder lacks. The app reaches it through Java's
 * proxy settings (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), as README says.
 * Start: java stubs/videoserver/VideoServer.java <folder> <port>
 */
package videoserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class VideoServer {
	public static HttpServer start(File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
			if (file.isFile()) {
				exchange.sendResponseHeaders(200, file.length());
				try (OutputStream out = exchange.getResponseBody()) {
					Files.copy(file.toPath(), out);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Video server on port " + server.getAddress().getPort() + ", serving " + args[0]);
	}
}
