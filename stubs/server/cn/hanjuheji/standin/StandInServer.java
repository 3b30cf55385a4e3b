package cn.hanjuheji.standin;

/*
 * STAND-IN SERVER: not part of the app. It replaces the app's servers (video API, user center API,
 * update API and the files they link to) on 127.0.0.1, from the data files in stubs/server/data,
 * keeping its state in memory. Tests and the README's StartApp command start it in-process.
 */

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Semaphore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StandInServer {

	/** The port that the app's URL settings name. */
	public static final int PORT = 18080;

	/** A test that takes its permit holds back the video API's replies until it gives it back. */
	public static final Semaphore API_GATE = new Semaphore(1);

	private static StandInServer running;

	private final HttpServer server;

	private StandInServer(HttpServer server) {
		this.server = server;
	}

	/** Starts the server once for this process (waiting while another process holds the port). */
	public static synchronized StandInServer ensureStarted() throws Exception {
		if (running == null) {
			running = start(dataDir());
		}
		return running;
	}

	static StandInServer start(File data) throws Exception {
		long deadline = System.currentTimeMillis() + 180000;
		while (true) {
			try {
				HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
				server.createContext("/files/", new FileHandler(new File(data, "files")));
				server.createContext("/api", new VideoApiHandler(data));
				server.createContext("/usercenter", new UserCenterHandler(data));
				server.createContext("/update", new UpdateHandler(data));
				server.start();
				return new StandInServer(server);
			} catch (BindException e) {
				if (System.currentTimeMillis() > deadline) {
					throw e;
				}
				Thread.sleep(500);
			}
		}
	}

	static File dataDir() {
		return new File(System.getProperty("standin.data", "stubs/server/data")).getAbsoluteFile();
	}

	static String readText(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	static String readBody(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static void sendJson(HttpExchange exchange, String json) throws IOException {
		send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	/** Serves the files under data/files, e.g. /files/img/1.png. */
	private static final class FileHandler implements com.sun.net.httpserver.HttpHandler {

		private final File root;

		FileHandler(File root) {
			this.root = root;
		}

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			File file = new File(root, exchange.getRequestURI().getPath().substring("/files/".length()));
			if (!file.getCanonicalPath().startsWith(root.getCanonicalPath()) || !file.isFile()) {
				send(exchange, 404, "text/plain", new byte[0]);
				return;
			}
			String name = file.getName();
			String type = name.endsWith(".png") ? "image/png"
					: name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
			send(exchange, 200, type, Files.readAllBytes(file.toPath()));
		}
	}
}
