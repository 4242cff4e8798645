/*
 * Drives the day agenda under Robolectric. Starting main sets up the process, then SellerData's
 * helper adds tasks and consultaagendadia is opened for seller "7". The test checks the listed ids
 * and their order and the tap and long-tap handlers. It also checks that a reload sent while the
 * screen is paused waits until it resumes.
 */
package ixbevel.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DayAgendaTest extends SellerData {
    /**
     * Reads the value stored with a row, which _carregagrid sets to the task id.
     */
    static String id(consultaagendadia agenda, int row) {
        return (String) agenda._lv.getObject().getAdapter().getItem(row);
    }

    @Test
    public void listsTheSellersTasksByTimeOpensThemAndReloadsWhenShownAgain() throws Exception {
        start(main.class);
        task(21, 21, 7, 5, 1, "14:00");
        task(22, 22, 8, 5, 1, "07:00");
        task(23, 23, 7, 5, 1, "08:30");
        starter._vsql.ExecNonQuery("UPDATE agenda_tarefa SET status = 'Finalizado' WHERE id = 21");
        starter._vfiltrocliente = "7";
        ActivityController<consultaagendadia> shown = Robolectric.buildActivity(consultaagendadia.class).setup();
        idle();
        consultaagendadia agenda = shown.get();
        // Only two of the three tasks match the filter, and 23 is listed before 21.
        assertEquals(2, agenda._lv.getObject().getCount());
        assertEquals("23", id(agenda, 0));
        assertEquals("21", id(agenda, 1));

        // Row 1 is task 21, so the status read back is the one set above.
        shadowOf(agenda._lv.getObject()).performItemClick(1);
        assertEquals("21", starter._vtarefaatual);
        assertEquals("Finalizado", starter._vstatustarefaatual);
        assertEquals(digitacaoformulario.class.getName(),
                shadowOf(agenda).getNextStartedActivity().getComponent().getClassName());
        longTap(agenda._lv, 0);
        assertEquals("23", agenda._vassinatura._codtarefa);
        assertTrue(agenda._vassinatura._xpanel.getVisible());

        // the form entry saved on top of the agenda asks it to reload, then closes
        task(24, 24, 7, 5, 0, "10:00");
        // While the screen is paused the module holds the delayed call, so the count stays 2 until
        // resume runs it and the new task heads the list.
        shown.pause();
        Common.CallSubDelayed(consultaagendadia.processBA, consultaagendadia.getObject(), "CarregaGrid");
        idle();
        assertEquals(2, agenda._lv.getObject().getCount());
        shown.resume();
        idle();
        assertEquals(3, agenda._lv.getObject().getCount());
        assertEquals("24", id(agenda, 0));
    }
}
