/*
 * Tests synchronisation against a SyncServer created before each test and stopped after it, whose
 * url() the app is configured with. app prints the local rows in the same text form as
 * server.rows, so tables on both sides compare as strings. Each test enters settings, runs
 * utilsconfiguracao or utilsconfiguracao-driven setup, then a connection through
 * utilsconfiguracao's partner utilscomunicacao, waits until that activity finishes and compares
 * both databases. Local changes, new tasks, deletions and signature files must reach the server,
 * and the local tables must then match it. With no settings the user is sent to configure, and a
 * wrong password leaves both sides as they were.
 */
package ixbevel.agenda;

import static anywheresoftware.b4a.keywords.Common.ArrayToList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.SyncServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncTest extends AppTest {
    SyncServer server;

    @Before
    public void startServer() throws Exception {
        server = new SyncServer(0);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** The app's rows in the form of SyncServer.rows. */
    static String app(String sql) {
        Cursor c = starter._vsql.ExecQuery(sql);
        StringBuilder sb = new StringBuilder();
        // Columns are joined by "|" and each row ends with "\n". A NULL value prints as "null" and
        // an empty result gives "", so rows (1, 'a') and (2, NULL) give "1|a\n2|null\n".
        for (; c.moveToNext(); sb.append('\n'))
            for (int i = 0; i < c.getColumnCount(); i++)
                sb.append(i > 0 ? "|" : "").append(c.getString(i));
        c.close();
        return sb.toString();
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // Only the class named by that intent is started, through start.
        return start((Class<T>) Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName()));
    }

    void configure(String password) {
        // The statement has no WHERE, so every row of configuracoes gets user 7, the password and
        // the server address.
        starter._vsql.ExecNonQuery2("UPDATE configuracoes SET CD_USUARIO = '7', DS_SENHA = ?, END_ACESSO = ?",
                ArrayToList(new Object[] {password, server.url()}));
    }

    static utilscomunicacao connect() throws Exception {
        utilscomunicacao u = start(utilscomunicacao.class);
        u._vbtconecta.getObject().performClick();
        idleUntil(u::isFinishing);
        return u;
    }

    @Test
    public void userConfiguresTheServerConnectsAndSeesItsSellers() throws Exception {
        main m = start(main.class);
        m._btconfiguracao.getObject().performClick();
        utilsconfiguracao c = next(m);
        // The trailing space in "7 " is dropped on save, as the expected "7|1234|…|N" row shows.
        c._vtextusuario.getObject().setText("7 ");
        c._vtextsenha.getObject().setText("1234");
        c._vtextendereco.getObject().setText(server.url());
        describe(c);
        screenshot(c, "configuracao");
        c._vbtsalvar.getObject().performClick();
        assertTrue(c.isFinishing());
        assertEquals("7|1234|" + server.url() + "|N\n",
                app("SELECT CD_USUARIO, DS_SENHA, END_ACESSO, ID_AMBIENTE FROM configuracoes"));

        m._btcomunicacao.getObject().performClick();
        utilscomunicacao u = next(m);
        screenshot(u, "comunicacao");
        u._vbtconecta.getObject().performClick();
        idleUntil(u::isFinishing);
        describe(u);
        screenshot(u, "comunicacao-fim");
        assertTrue(u.isFinishing());

        m._btvendedores.getObject().performClick();
        menuvendedor v = next(m);
        // The list fills some time after the screen starts, so the test waits for it.
        idleUntil(() -> v._lv.getObject().getCount() > 0);
        describe(v);
        screenshot(v, "vendedores-do-servidor");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < v._lv.getObject().getCount(); i++)
            ids.append(v._lv.getObject().getAdapter().getItem(i)).append('\n');
        // The seller ids appear in the same order as the server's ids.
        assertEquals(server.rows("SELECT id FROM vendedor ORDER BY id"), ids.toString());
        assertEquals("7", start(utilsconfiguracao.class)._vtextusuario.getText());
    }

    @Test
    public void conectarSendsTheChangesAndSignaturesThenRefillsTheTablesFromTheServer() throws Exception {
        start(main.class);
        configure("1234");
        // Task 12 was finished and changed on the device, with quotes, an ampersand and a plus
        // sign in its summary. Task −1 exists only on the device.
        starter._vsql.ExecNonQuery("INSERT INTO agenda_tarefa (id, idPrimaria, assunto, vendedor, data, status, resumo, "
                + "alterado) VALUES (12, 12, 1, 101, '2025-01-10', 'Finalizado', 'Preços ''ok'' & 2+1', 'S'), "
                + "(-1, -1, 1, 102, '2025-01-20', 'Pendente', NULL, 'S')");
        // The answers of tasks 12 and −1 are unsent (N). The answer of task 11 is already marked
        // sent (S).
        starter._vsql.ExecNonQuery("INSERT INTO agenda_resposta_formulario VALUES (12, 3, 0, 'Sem cartaz', 'N'), "
                + "(-1, 4, 1, NULL, 'N'), (11, 1, 0, NULL, 'S')");
        starter._vsql.ExecNonQuery("INSERT INTO agenda_resposta_desenvolvimento_equipe VALUES (-1, 'Atento', 'Treinar', "
                + "'2025-02-10', 'N')");
        // Task 13 is queued for deletion on the server.
        starter._vsql.ExecNonQuery("INSERT INTO agenda_delete VALUES (13)");
        // The signature file sits in an assinaturas folder next to agenda.db.
        File png = new File(starter._vsql.getObject().getPath().replace("agenda.db", "assinaturas/12.png"));
        png.getParentFile().mkdirs();
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff, '\r', '\n'});
        utilscomunicacao u = start(utilscomunicacao.class);
        u._vbtconecta.getObject().performClick();
        View root = u.getWindow().getDecorView();
        // One exact measure and layout pass is made at the window's current size before waiting.
        // describe and the screenshot then see the views while the sending is still under way.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        describe(u);
        screenshot(u, "comunicacao-enviando");
        idleUntil(u::isFinishing);

        // Task 13 is gone from the server, and task −1 arrives as 15. Task 12 keeps its summary
        // exactly as written.
        assertEquals("11|11|Pendente|null\n12|12|Finalizado|Preços 'ok' & 2+1\n14|14|Pendente|null\n15|15|Pendente|null\n",
                server.rows("SELECT id, idPrimaria, status, resumo FROM agenda_tarefa ORDER BY id"));
        // Task 11's already-sent local answer is not resent; the server keeps its own row 11|1|1.
        // Task −1's answer and its development answer are stored under 15.
        assertEquals("11|1|1|null\n11|3|0|Ponta de gôndola sem o produto 'novo'\n12|3|0|Sem cartaz\n15|4|1|null\n",
                server.rows("SELECT * FROM agenda_resposta_formulario ORDER BY tarefa, item"));
        assertEquals("15|Treinar\n", server.rows("SELECT tarefa, acao FROM agenda_resposta_desenvolvimento_equipe "
                + "WHERE tarefa = 15"));
        // The server stores the file under its name with the same eight bytes, and the local file
        // is then deleted.
        assertEquals("12.png|89504e4700ff0d0a\n", server.rows("SELECT nome, RAWTOHEX(dados) FROM agenda_assinatura"));
        assertFalse(png.exists());
        // After the refill, each of these local tables equals the server's.
        for (String q : new String[] {"SELECT id, idPrimaria, status, resumo, vendedor FROM agenda_tarefa ORDER BY id",
                "SELECT tarefa, item, resposta, resposta_txt FROM agenda_resposta_formulario ORDER BY tarefa, item",
                "SELECT * FROM agenda_resultado_desenvolvimento_equipe", "SELECT * FROM agenda_item",
                "SELECT * FROM cliente", "SELECT * FROM vendedor"})
            assertEquals(server.rows(q), app(q));
        // Nothing is left to send: no deletions, no unsent answers, and no changed tasks or tasks
        // with primaria set to N.
        assertEquals("", app("SELECT * FROM agenda_delete UNION SELECT tarefa FROM agenda_resposta_formulario "
                + "WHERE enviado = 'N' UNION SELECT id FROM agenda_tarefa WHERE alterado = 'S' OR primaria = 'N'"));
        // The user name now comes from the server, and ULTIMA_DATA has been set above zero.
        assertEquals("Carla Mendes|1\n", app("SELECT NM_USUARIO, ULTIMA_DATA > 0 FROM configuracoes"));
    }

    @Test
    public void conectarWithoutSettingsAsksForThemAndWithAWrongPasswordImportsNothing() throws Exception {
        start(main.class);
        utilscomunicacao u = connect();
        // With no settings, the connection shows this message and starts utilsconfiguracao.
        assertEquals("É necessário efetuar a configuração antes de conectar.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(utilsconfiguracao.class.getName(), shadowOf(u).getNextStartedActivity().getComponent().getClassName());

        configure("errada");
        // A locally finished and changed task is there to show that nothing is sent with the wrong
        // password.
        starter._vsql.ExecNonQuery("INSERT INTO agenda_tarefa (id, status, alterado) VALUES (12, 'Finalizado', 'S')");
        connect();
        assertEquals("Erro ao enviar os dados....", ShadowToast.getTextOfLatestToast());
        // The local task keeps its changed state and no sellers are imported, while the server's
        // copy stays Pendente.
        assertEquals("12|Finalizado|S\n", app("SELECT id, status, alterado FROM agenda_tarefa"));
        assertEquals("", app("SELECT * FROM vendedor"));
        assertEquals("Pendente\n", server.rows("SELECT status FROM agenda_tarefa WHERE id = 12"));
    }
}
