/*
 * Robolectric tests of the question form (digitacaoformulario), run against a seeded database and
 * the form's own views. data fills item groups, four forms of kinds 0 to 3, subjects that point at
 * them, tasks 100 to 105 and some saved answers. open points the starter globals at one task and
 * starts the form, and answer reads back what a save wrote. Questions are reached by their
 * "form-item" tag, such as "5-10", through control and find. Assertions then check labels, dialogs
 * and the rows in agenda_resposta_formulario and agenda_tarefa.
 */
package ixbevel.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import vn.luongvo.widget.iosswitchview.SwitchView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-hdpi")
public class FormTest extends AppTest {
    static void sql(String statement) {
        starter._vsql.ExecNonQuery(statement);
    }

    /**
     * Returns the single value of the query, with each ? bound in order to args.
     */
    static String one(String query, String... args) {
        return starter._vsql.ExecQuerySingleResult2(query, args);
    }

    /** Forms 5 (questions), 6 (seller), 7 (kind 2), 8 (kind 3); tasks 100..105 of seller 1. */
    static void data() {
        start(main.class);
        sql("INSERT INTO vendedor VALUES (1, 'Ana Lima')");
        sql("INSERT INTO agenda_grupo VALUES (1, 'Exposição na loja'), (2, 'Equipe de vendas')");
        // The item types show up differently on screen. SEL item 10 is a SwitchView on form 5,
        // while SEL items 20 and 21 are clickable style labels on form 6. TXT item 11 opens the
        // text panel, and OPC item 12 opens a list dialog.
        sql("INSERT INTO agenda_item VALUES (10, 'Gôndola abastecida?', 1, 'SEL'), (11, 'Observações da visita', 1, 'TXT'),"
                + " (12, 'Preços visíveis?', 1, 'OPC'), (20, 'Prospecção de clientes', 2, 'SEL'), (21, 'Negociação', 2, 'SEL')");
        sql("INSERT INTO agenda_formulario VALUES (5, 'Visita', 0), (6, 'Desenvolvimento', 1), (7, 'Padrões', 2), (8, 'Diretrizes', 3)");
        sql("INSERT INTO agenda_formulario_item VALUES (5, 10), (5, 11), (5, 12), (6, 20), (6, 21), (7, 10), (8, 10), (8, 11)");
        sql("INSERT INTO agenda_assunto VALUES (1, 'Visita', 5), (2, 'Acompanhamento', 6), (3, 'Padrões', 7), (4, 'Diretrizes', 8)");
        sql("INSERT INTO agenda_tarefa (id, assunto, vendedor, data, horario_inicial, horario_final, status, clientes) VALUES"
                + " (100, 1, 1, '2024-05-06', '08:00', '09:00', 'Pendente', 'Mercado Sol'), (101, 2, 1, '2024-05-06', '10:00', '11:00', 'Pendente', ''),"
                + " (102, 3, 1, '2024-05-07', '', '', 'Pendente', ''), (103, 4, 1, '2024-05-07', '', '', 'Finalizado', ''),"
                + " (104, 1, 1, '2024-05-07', '', '', 'Finalizado', ''), (105, 1, 1, '2024-05-07', '', '', 'Pendente', '')");
        // The values are tarefa, item, resposta, resposta_txt and enviado. Task 100 starts with
        // item 10 off, item 11 holding text and item 12 at 1. Task 101 has item 20 at 1, and
        // finished task 104 has item 10 on.
        sql("INSERT INTO agenda_resposta_formulario VALUES (100, 10, 0, '', 'S'), (100, 11, 0, 'Gôndola cheia', 'S'),"
                + " (100, 12, 1, '', 'S'), (101, 20, 1, NULL, 'S'), (104, 10, 1, '', 'S')");
        // The Java escapes put the characters backslash-r-backslash-n into the stored text, yet
        // the check on the first dialog expects a single real line break.
        sql("INSERT INTO agenda_resultado_desenvolvimento_equipe VALUES (3, 'Alta capacidade:\\r\\nconhece o produto', 'Delegar'),"
                + " (2, 'Média', 'Orientar'), (1, 'Baixa', 'Apoiar'), (0, 'Nenhuma', 'Dirigir')");
    }

    /** Opens the form of the task as the day agenda does. */
    static digitacaoformulario open(String task) {
        starter._vtarefaatual = task;
        starter._vstatustarefaatual = one("SELECT status FROM agenda_tarefa WHERE id = ?", task);
        return start(digitacaoformulario.class);
    }

    static String answer(String task, int item) {
        return one("SELECT resposta || '|' || IFNULL(resposta_txt, '') FROM agenda_resposta_formulario WHERE tarefa = ? AND item = ?",
                task, String.valueOf(item));
    }

    /** The answer control of a question (its switch, or its clickable label). */
    static <T extends View> T control(Activity a, Class<T> type, String tag) {
        return find(a.getWindow().getDecorView(), type, tag);
    }

    static <T extends View> T find(View v, Class<T> type, String tag) {
        // A view must also be a SwitchView or have a click listener, so a plain label with the
        // same tag is skipped. The search is depth-first, and the first match wins.
        if (type.isInstance(v) && tag.equals(v.getTag()) && (v instanceof SwitchView || v.hasOnClickListeners()))
            return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type, tag);
                if (t != null)
                    return t;
            }
        return null;
    }

    static void action(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void runThroughFromTheAgenda() throws Exception {
        data();
        // The filter is the seller id. Row 0 of seller 1's agenda leads to task 100, as the "5-"
        // tags and the checks against task 100 show.
        starter._vfiltrocliente = "1";
        consultaagendadia agenda = start(consultaagendadia.class);
        // The current list object is kept so the last check can prove that the agenda rebuilt its
        // list once the form closed.
        Object grid = agenda._lv.getObject();
        agenda._lv.getObject().performItemClick(null, 0, 0);
        Intent intent = shadowOf(agenda).getNextStartedActivity();
        // The form is built from the agenda's own intent rather than through open, so it starts
        // from what the agenda passed.
        digitacaoformulario f = Robolectric.buildActivity(digitacaoformulario.class, intent).setup().get();
        idle();
        describe(f);
        SwitchView sel = control(f, SwitchView.class, "5-10");
        TextView txt = control(f, TextView.class, "5-11"), list = control(f, TextView.class, "5-12");
        assertFalse(sel.isChecked());
        assertEquals("\uf15c", txt.getText().toString());
        sel.performClick();
        list.performClick();
        idle();
        // Choosing index 0 labels the item "SIM", and the save stores it as resposta 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("SIM", list.getText().toString());
        screenshot(f, "form");
        txt.performClick();
        idle();
        assertEquals("Gôndola cheia", f._vtextresumo.getText());
        f._vbotaovoz.getObject().performClick();
        idle();
        // Only the first recognition result is appended, after a space: "Gôndola cheia" plus "e
        // limpa" gives "Gôndola cheia e limpa".
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<String>(Arrays.asList("e limpa", "e limpo")));
        shadowOf(f).receiveResult(shadowOf(f).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        idle();
        assertEquals("Gôndola cheia e limpa", f._vtextresumo.getText());
        screenshot(f, "form-text");
        // _vbotaosalva closes the text panel and keeps its text. The menu save that follows writes
        // all three answers and formDigitado, then finishes the form.
        f._vbotaosalva.getObject().performClick();
        action(f, main._id_action_salva);
        // A switch turned on saves 1. A text item with content saves 0 along with its text.
        assertEquals("1|", answer("100", 10));
        assertEquals("0|Gôndola cheia e limpa", answer("100", 11));
        assertEquals("0|", answer("100", 12));
        assertEquals("S", one("SELECT formDigitado FROM agenda_tarefa WHERE id = 100"));
        assertTrue(f.isFinishing());
        assertNotSame(grid, agenda._lv.getObject());
    }

    /** Branches of the answer rules on the question form: a switch on and off, a cancelled list, text, no answers. */
    @Test
    public void answersKeepOrChangeAsTheRulesSay() throws Exception {
        data();
        digitacaoformulario f = open("100");
        SwitchView sel = control(f, SwitchView.class, "5-10");
        TextView list = control(f, TextView.class, "5-12");
        // Two clicks bring the switch back to off, so it is saved as 0.
        sel.performClick();
        sel.performClick();
        list.performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertEquals("\uf016", list.getText().toString());
        action(f, main._id_action_salva);
        assertEquals("0|", answer("100", 10));
        assertEquals("0|Gôndola cheia", answer("100", 11));
        assertEquals("1|", answer("100", 12));

        // Task 105 has no saved answers.
        f = open("105");
        TextView txt = control(f, TextView.class, "5-11");
        txt.performClick();
        idle();
        f._vbotaovoz.getObject().performClick();
        idle();
        // A cancelled recognition adds nothing, so the text stays empty.
        shadowOf(f).receiveResult(shadowOf(f).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("", f._vtextresumo.getText());
        f._vbotaosalva.getObject().performClick();
        assertEquals("\uf016", txt.getText().toString());
        action(f, main._id_action_salva);
        // With nothing answered, the switch and the list item save -1 and the empty text item
        // saves 1. formDigitado is still set to S.
        assertEquals("-1|", answer("105", 10));
        assertEquals("1|", answer("105", 11));
        assertEquals("-1|", answer("105", 12));
        assertEquals("S", one("SELECT formDigitado FROM agenda_tarefa WHERE id = 105"));
    }

    @Test
    public void sellerFormItemsStylesAndSummary() throws Exception {
        data();
        digitacaoformulario f = open("101");
        // The kind 1 form has no menu save. Each item is saved from its panel through
        // _vbotaosalva.
        assertNull(f.findViewById(main._id_action_salva));
        // Item 20, saved as 1, shows the style C3.
        assertEquals("C3", control(f, TextView.class, "6-20").getText().toString());
        control(f, TextView.class, "6-21").performClick();
        idle();
        assertEquals("Resposta: Negociação", f._vlabeldados.getText());
        // Unanswered item 21 opens at C1. Turning on _vswitchhab and _vswitchmot gives C4, which
        // is saved as 3.
        assertEquals("C1", f._vlabelestilo.getText());
        f._vswitchhab.getObject().performClick();
        f._vswitchmot.getObject().performClick();
        assertEquals("C4", f._vlabelestilo.getText());
        screenshot(f, "form-seller-item");
        // Tapping the style shows two dialogs, taken from the
        // agenda_resultado_desenvolvimento_equipe row whose first value is 3, the value C4 saves.
        // The first shows that row's text with its escapes turned into a newline, and the second
        // shows its action "Delegar".
        f._vlabelestilo.getObject().performClick();
        idle();
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        assertEquals("Alta capacidade:\nconhece o produto", shadowOf((AlertDialog) shown.get(0)).getMessage().toString());
        assertEquals("Delegar", shadowOf((AlertDialog) shown.get(1)).getMessage().toString());
        f._vbotaosalva.getObject().performClick();
        assertEquals("3|", answer("101", 21));
        assertEquals("S", one("SELECT formDigitado FROM agenda_tarefa WHERE id = 101"));
        assertEquals("C4", control(f, TextView.class, "6-21").getText().toString());

        control(f, TextView.class, "6-20").performClick();
        idle();
        // The panel of item 20 opens with _vswitchhab on. Flipping both switches gives C2, which
        // is saved as 2 and shows "Orientar", the action of row 2.
        assertTrue(f._vswitchhab.isChecked());
        f._vswitchhab.getObject().performClick();
        f._vswitchmot.getObject().performClick();
        assertEquals("C2", f._vlabelestilo.getText());
        f._vlabelestilo.getObject().performClick();
        idle();
        assertEquals("Orientar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        f._vbotaosalva.getObject().performClick();
        idle();
        assertEquals("2|", answer("101", 20));
        screenshot(f, "form-seller");

        // The note action swaps the panel to the summary. Saving it writes agenda_tarefa.resumo.
        action(f, main._id_action_note);
        assertEquals("Resumo das atividades", f._vlabeldados.getText());
        f._vtextresumo.setText("Equipe motivada");
        f._vbotaosalva.getObject().performClick();
        assertEquals("Equipe motivada", one("SELECT resumo FROM agenda_tarefa WHERE id = 101"));

        control(f, TextView.class, "6-21").performClick();
        idle();
        View overlay = f._vpanel.getObject();
        // Back while an item panel is open removes that panel and leaves the form running.
        f.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        assertNull(overlay.getParent());
        assertFalse(f.isFinishing());
    }

    @Test
    public void finishedTasksAndTheNoteActionOfKinds2And3() throws Exception {
        data();
        // Task 104 is finished, so its form has neither the save nor the note action. The switch
        // shows the saved 1, and every control is disabled.
        digitacaoformulario f = open("104");
        assertNull(f.findViewById(main._id_action_salva));
        assertNull(f.findViewById(main._id_action_note));
        SwitchView sel = control(f, SwitchView.class, "5-10");
        assertTrue(sel.isChecked());
        assertFalse(sel.isEnabled());
        assertFalse(control(f, TextView.class, "5-11").isEnabled());
        assertFalse(control(f, TextView.class, "5-12").isEnabled());
        action(f, main._id_action_home);
        assertTrue(f.isFinishing());

        f = open("103");
        TextView txt = control(f, TextView.class, "8-11");
        txt.performClick();
        idle();
        // On finished task 103 the text panel's button reads "Fechar", and pressing it only
        // removes the panel.
        assertEquals("Fechar", f._vbotaosalva.getText());
        View overlay = f._vpanelresptxt.getObject();
        f._vbotaosalva.getObject().performClick();
        assertNull(overlay.getParent());
        // Forms of kinds 2 and 3 keep the note action even on a finished task. It starts another
        // activity titled with the name shared by the subject and the form: "Diretrizes" for form
        // 8 and "Padrões" for form 7.
        action(f, main._id_action_note);
        assertEquals("Diretrizes", follow(f).getTitle());

        f = open("102");
        action(f, main._id_action_note);
        assertEquals("Padrões", follow(f).getTitle());
    }

    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The activity class is resolved from the intent's component name and built with that
        // intent, so its extras reach the new screen.
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        return a;
    }
}
