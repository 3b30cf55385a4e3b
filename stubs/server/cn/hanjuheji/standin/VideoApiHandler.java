package cn.hanjuheji.standin;

import java.io.File;
import java.io.IOException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/** Part of the stand-in server: the template's video API (issue 3). */
final class VideoApiHandler implements HttpHandler {

	private final File data;

	VideoApiHandler(File data) {
		this.data = data;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		StandInServer.send(exchange, 404, "text/plain", new byte[0]);
	}
}
