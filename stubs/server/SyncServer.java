// Stand-in for the sync server the app talks to (the pages Android.ExportarDados.php,
// Android.ExportarAssinaturas.php and ImportarDados.php under the address set in the configuration
// screen), written from the calls in utilscomunicacao. The JDK's HttpServer on 127.0.0.1 and an H2
// in-memory database of its own, seeded from seed.sql beside this file.
// Run: server.SyncServer <port> (0 = a free port); it prints its address.
package server;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SyncServer {
    /** The tables the app empties and refills on import, each with the columns it is sent. */
    private static final String[][] IMPORT = {
            {"agenda_assunto", "id, descricao, formulario"},
            {"agenda_formulario", "id, nome, formulario_vendedor"},
            {"agenda_formulario_item", "formulario, item"},
            {"agenda_grupo", "id, descricao"},
            {"agenda_item", "id, descricao, grupo, tipo"},
            {"agenda_resposta_desenvolvimento_equipe", "tarefa, feedback, acao, prazo, 'S' AS enviado"},
            {"agenda_resposta_formulario", "tarefa, item, resposta, resposta_txt, 'S' AS enviado"},
            {"agenda_resultado_desenvolvimento_equipe", "resposta, capacidade, estilo_lideranca"},
            {"agenda_tarefa", "id, idPrimaria, assunto, observacao, vendedor, dataCriacao, data, horario_inicial, "
                    + "horario_final, status, usuario, clientes, resumo, dataRota"},
            {"cliente", "id, nome"},
            {"vendedor", "id, nome"},
            {"usuario", "id, nome"}};
    /** The keys of a task the app sends after "id", in the order of the table's columns after id. */
    private static final String[] TAREFA = {"idPrimario", "assunto", "observacao", "vendedor", "dataCriacao",
            "data", "horario_inicial", "horario_final", "status", "usuario", "supervisor", "clientes", "resumo",
            "dataRota"};

    private final Connection db;
    private final HttpServer http;

    private interface Page {
        byte[] answer(Map<String, String> query, HttpExchange x) throws Exception;
    }

    public SyncServer(int port) throws Exception {
        db = new org.h2.Driver().connect("jdbc:h2:mem:", new java.util.Properties());
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                SyncServer.class.getResourceAsStream("seed.sql"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null;)
                if (!line.isBlank())
                    db.createStatement().execute(line);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        page("/Android.ExportarDados.php", this::exportarDados);
        page("/Android.ExportarAssinaturas.php", this::exportarAssinaturas);
        page("/ImportarDados.php", this::importarDados);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        SyncServer s = new SyncServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Servidor de sincronização em " + s.url() + " (usuário 7, senha 1234)");
    }

    /** The address the app's configuration takes: the prefix of the pages. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() throws SQLException {
        http.stop(0);
        db.close();
    }

    private void page(String path, Page page) {
        http.createContext(path, x -> {
            int status = 200;
            byte[] body;
            try {
                synchronized (this) {
                    Map<String, String> query = params(x.getRequestURI().getRawQuery());
                    // a password is taken only from a body
                    query.remove("senha");
                    body = page.answer(query, x);
                }
            } catch (SecurityException e) {
                status = 401;
                body = e.getMessage().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            x.sendResponseHeaders(status, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
    }

    /** Name / value pairs of a query or a form-encoded body. */
    private static Map<String, String> params(String text) {
        Map<String, String> m = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int e = pair.indexOf('=');
            if (e > 0)
                m.put(decode(pair.substring(0, e)), decode(pair.substring(e + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void login(String usuario, String senha) throws SQLException {
        if (rows("SELECT id FROM usuario WHERE CAST(id AS VARCHAR) = ? AND senha = ?", usuario, senha).isEmpty())
            throw new SecurityException("Usuário ou senha inválidos");
    }

    /** Applies the app's changes: tasks new (negative id) and changed, deleted tasks, answers. */
    private byte[] exportarDados(Map<String, String> q, HttpExchange x) throws Exception {
        q.putAll(params(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        login(q.get("usuario"), q.get("senha"));
        Map<String, Object> ids = new HashMap<>();
        db.setAutoCommit(false);
        try {
            for (Map<String, Object> t : list(q.get("insert"))) {
                Long id = Long.valueOf(rows("SELECT COALESCE(MAX(id), 0) + 1 FROM agenda_tarefa").trim());
                if (t.get("id").equals(t.get("idPrimario")) || Long.valueOf(0).equals(t.get("idPrimario")))
                    t.put("idPrimario", id);
                ids.put(String.valueOf(t.get("id")), id);
                tarefa(id, t);
            }
            for (Map<String, Object> t : list(q.get("update")))
                tarefa(t.get("id"), t);
            for (Map<String, Object> d : list(q.get("delete")))
                rows("DELETE FROM agenda_tarefa WHERE id = ?", d.get("id"));
            for (Map<String, Object> r : list(q.get("formulario"))) {
                Object tarefa = ids.getOrDefault(r.get("tarefa"), r.get("tarefa"));
                rows("DELETE FROM agenda_resposta_formulario WHERE tarefa = ? AND item = ?", tarefa, r.get("item"));
                rows("INSERT INTO agenda_resposta_formulario VALUES (?, ?, ?, ?)", tarefa, r.get("item"),
                        r.get("resposta"), r.get("resposta_txt"));
            }
            for (Map<String, Object> r : list(q.get("desequipe")))
                rows("INSERT INTO agenda_resposta_desenvolvimento_equipe VALUES (?, ?, ?, ?)",
                        ids.getOrDefault(r.get("tarefa"), r.get("tarefa")), r.get("feedback"), r.get("acao"),
                        r.get("prazo"));
            db.commit();
        } finally {
            db.rollback();
            db.setAutoCommit(true);
        }
        return "OK".getBytes(StandardCharsets.UTF_8);
    }

    private void tarefa(Object id, Map<String, Object> t) throws SQLException {
        Object[] values = new Object[TAREFA.length + 1];
        values[0] = id;
        for (int i = 0; i < TAREFA.length; i++)
            values[i + 1] = t.get(TAREFA[i]);
        rows("MERGE INTO agenda_tarefa KEY (id) VALUES (" + "?, ".repeat(TAREFA.length) + "?)", values);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String json) {
        return json == null ? new ArrayList<>() : new GsonBuilder().setObjectToNumberStrategy(
                ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(json, List.class);
    }

    /** Stores the uploaded file (part "file", after the fields) and answers its name. */
    private byte[] exportarAssinaturas(Map<String, String> q, HttpExchange x) throws Exception {
        String type = x.getRequestHeaders().getFirst("Content-Type");
        // one char a byte, so that the file's bytes come back unchanged
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]+)\"(; filename=\"([^\"]+)\")?").matcher(part);
            if (start > 0 && m.find() && m.start() < start) {
                byte[] data = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (m.group(3) == null) {
                    q.put(m.group(1), new String(data, StandardCharsets.UTF_8));
                } else if (m.group(1).equals("file")) {
                    login(q.get("vendedor"), q.get("senha"));
                    rows("MERGE INTO agenda_assinatura KEY (nome) VALUES (?, ?)", m.group(3), data);
                    return m.group(3).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        throw new IllegalArgumentException("Nenhum arquivo");
    }

    /** A zip holding <usuario>.txt: one INSERT a line for each row of the tables the app refills. */
    private byte[] importarDados(Map<String, String> q, HttpExchange x) throws Exception {
        q.putAll(params(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String usuario = q.get("usuario");
        login(usuario, q.get("senha"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(usuario + ".txt"));
            for (String[] t : IMPORT) {
                boolean user = t[0].equals("usuario");
                try (PreparedStatement p = db.prepareStatement("SELECT " + t[1] + " FROM " + t[0]
                        + (user ? " WHERE CAST(id AS VARCHAR) = ?" : ""))) {
                    if (user)
                        p.setString(1, usuario);
                    ResultSet r = p.executeQuery();
                    String columns = t[1].replaceAll("'S' AS ", "");
                    while (r.next()) {
                        StringBuilder line = new StringBuilder("INSERT INTO " + t[0] + " (" + columns + ") VALUES (");
                        for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                            line.append(i > 1 ? ", " : "").append(quote(r.getObject(i)));
                        zip.write(line.append(")\n").toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        }
        x.getResponseHeaders().set("Content-Type", "application/zip");
        return bytes.toByteArray();
    }

    /** A value as an SQLite literal that stays on one line. */
    private static String quote(Object v) {
        if (v == null)
            return "NULL";
        if (v instanceof Number)
            return v.toString();
        return "'" + v.toString().replace("'", "''").replace("\r", "' || char(13) || '")
                .replace("\n", "' || char(10) || '") + "'";
    }

    /** Runs a statement; a query's rows come back one a line, values split by "|". */
    public synchronized String rows(String sql, Object... values) throws SQLException {
        try (PreparedStatement p = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                p.setObject(i + 1, values[i]);
            StringBuilder sb = new StringBuilder();
            if (p.execute())
                for (ResultSet r = p.getResultSet(); r.next(); sb.append('\n'))
                    for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                        sb.append(i > 1 ? "|" : "").append(r.getString(i));
            return sb.toString();
        }
    }
}
