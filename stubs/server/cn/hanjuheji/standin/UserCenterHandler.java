package cn.hanjuheji.standin;

import java.io.File;
import java.io.IOException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/** Part of the stand-in server: the user center API (issue 5). */
final class UserCenterHandler implements HttpHandler {

	private final File data;

	UserCenterHandler(File data) {
		this.data = data;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		StandInServer.send(exchange, 404, "text/plain", new byte[0]);
	}
}
