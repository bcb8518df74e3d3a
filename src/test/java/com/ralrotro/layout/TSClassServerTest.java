package com.ralrotro.layout;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TSClassServerTest {
    private static String request(int port, String request) throws Exception {
        try (Socket socket = new Socket("localhost", port)) {
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            out.write(request.getBytes(StandardCharsets.US_ASCII));
            out.flush();
            InputStream in = socket.getInputStream();
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    void servesFilesUnderItsRootOnly(@TempDir Path dir) throws Exception {
        Path root = Files.createDirectories(dir.resolve("root"));
        Files.write(root.resolve("A.class"), new byte[] {(byte) 0xca, (byte) 0xfe, 1, 2});
        Files.writeString(dir.resolve("secret.txt"), "secret");
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        TSClassServer server = new TSClassServer(new String[] {"-port", "" + port, "-root", root.toString()});
        Thread thread = new Thread(server);
        thread.setDaemon(true);
        thread.start();

        assertEquals("HTTP/1.0 200 OK\r\n\r\n\u00ca\u00fe\u0001\u0002", request(port, "GET /A.class HTTP/1.0\r\n\r\n"));
        assertEquals("HTTP/1.0 404 File not Found\r\n\r\n", request(port, "GET /B.class HTTP/1.0\r\n\r\n"));
        assertEquals("HTTP/1.0 404 File not Found\r\n\r\n", request(port, "GET /../secret.txt HTTP/1.0\r\n\r\n"));
        assertEquals("", request(port, "POST /A.class HTTP/1.0\r\n\r\n"));
        new Socket("localhost", port).close();
        assertEquals("", request(port, "GET / HTTP/1.0\r\n\r\n"));
        assertEquals("HTTP/1.0 200 OK\r\n\r\n\u00ca\u00fe\u0001\u0002", request(port, "GET /A.class HTTP/1.0\r\n\r\n"));
    }
}
