/*
 * Stand-in for the meeting web server, which can't be had here: only its sign-in call,
 * POST /ClientAPI/checkuserpwd with the form fields domain, account and userpwd, checked
 * against a users file (see users.txt). The reply body is one TL object, as
 * com.weldaVik.TLRPC reads it: a TL_error (unknown domain 7, unknown account 6, wrong
 * password 5, else the account's state: not activated 1, frozen 2, ...) or a
 * TL_auth_authorization with the user.
 *
 * Run: java stubs/server/MeetingServer.java PORT USERS_FILE
 */
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingServer {
    static final int TL_ERROR = 0x5e1d0a01;
    static final int TL_USER_CONTACT = 0x5e1d0a02;
    static final int TL_AUTH_AUTHORIZATION = 0x5e1d0a03;

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("meeting server on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1 (port 0 takes a free one). */
    public static HttpServer start(int port, Path usersFile) throws IOException {
        List<String[]> users = new ArrayList<>();
        for (String line : Files.readAllLines(usersFile)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                users.add(line.trim().split("\\s+"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ClientAPI/checkuserpwd", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            byte[] body = checkUser(users, form.get("domain"), form.get("account"), form.get("userpwd"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static byte[] checkUser(List<String[]> users, String domain, String account, String userpwd) {
        int code = 7;
        for (String[] user : users) {
            if (!user[0].equalsIgnoreCase(domain)) {
                continue;
            }
            code = 6;
            if (!user[1].equalsIgnoreCase(account)) {
                continue;
            }
            if (!md5(md5(user[2]) + md5(user[1].toLowerCase())).equals(userpwd)) {
                code = 5;
            } else if (!user[3].equals("0")) {
                code = Integer.parseInt(user[3]);
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                writeInt(out, TL_AUTH_AUTHORIZATION);
                writeInt(out, TL_USER_CONTACT);
                writeInt(out, Integer.parseInt(user[4]));
                writeString(out, user[5]);
                writeInt(out, Integer.parseInt(user[6]));
                return out.toByteArray();
            }
            break;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, TL_ERROR);
        writeInt(out, code);
        writeString(out, "checkuserpwd refused: " + code);
        return out.toByteArray();
    }

    static void writeInt(ByteArrayOutputStream out, int value) {
        out.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
    }

    static void writeString(ByteArrayOutputStream out, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(out, bytes.length);
        out.writeBytes(bytes);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
