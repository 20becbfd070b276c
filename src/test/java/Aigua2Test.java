/*
 * Tests for Aigua2 that start the program through its main method and pick out its visible frame
 * titled "Aigua2". They fill the four text fields and post old-style AWT action events to the
 * button or a field, then compare the result labels with exact strings. Other checks cover
 * command-line flags, an empty field, and the data and EPS files written with -e. Each test
 * disposes the frame afterwards.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Aigua2Test {

    /**
     * Stays null if no visible "Aigua2" frame is found, so the assertions then throw
     * NullPointerException.
     */
    Aigua2Gui gui;

    @Rule public TemporaryFolder carpeta=new TemporaryFolder();

    /**
     * Frames from earlier tests are disposed and so no longer visible, which leaves only this
     * launch's frame.
     */
    void obre(String... arg) {
        Aigua2.main(arg);
        for (Frame f : Frame.getFrames())
            if (f.isVisible() && f.getTitle().equals("Aigua2")) gui=(Aigua2Gui) f;
    }

    /**
     * Fills T, R, L and V in that order, then clicks Calcular.
     */
    void calcula(String t,String r,String l,String v) {
        gui.txtT.setText(t); gui.txtR.setText(r); gui.txtL.setText(l); gui.txtV.setText(v);
        envia(gui.btnCalcular,"Calcular");
    }

    // As AWT sends it: the event is posted to the component and passed on up to the Frame.
    void envia(Component c,Object arg) {
        c.postEvent(new Event(c,Event.ACTION_EVENT,arg));
    }

    @After public void tanca() {
        if (gui != null) gui.dispose();
    }

    @Test public void arrencaAmbFlags() {
        // "x" and "y" are not flags; the launch must still set plot from -p and eps from --eps.
        obre("x","-p","--eps","y");
        assertTrue(gui.isVisible());
        assertTrue(gui.plot);
        assertTrue(gui.eps);
    }

    @Test public void calcula() {
        obre();
        calcula("10","4","1","2");
        assertEquals("1.6666666",gui.lblConcValue.getText());
        assertEquals("3.3333333",gui.lblQuantitatValue.getText());
        calcula("12","0","2","3");
        assertEquals("2.0",gui.lblConcValue.getText());
        assertEquals("6.0",gui.lblQuantitatValue.getText());
    }

    @Test public void campBuit() {
        obre();
        calcula("10","4","1","2");
        try {
            // The exception comes straight out of postEvent on the test thread, and the labels
            // below must keep the previous result.
            calcula("10","","1","2");
            fail();
        } catch (NumberFormatException e) {
        }
        assertEquals("1.6666666",gui.lblConcValue.getText());
        assertEquals("3.3333333",gui.lblQuantitatValue.getText());
    }

    @Test public void enterEnUnCamp() {
        obre();
        calcula("10","4","1","2");
        gui.txtV.setText("5");
        // Enter in a text field arrives as an action event whose argument is the field's text.
        envia(gui.txtV,"5");
        assertEquals("1.1111112",gui.lblConcValue.getText());
        assertEquals("5.5555553",gui.lblQuantitatValue.getText());
    }

    @Test public void epsAmbGnuplot() throws Exception {
        obre("-e");
        File dades=new File(carpeta.getRoot(),"prova.dat");
        gui.nom=dades.getPath();
        calcula("10","4","1","2");
        calcula("10","4","1","5");
        // Waits for every child process of the JVM, so both files are complete before they are
        // read.
        ProcessHandle.current().children().forEach(p -> p.onExit().join());
        // Each calculation appends one line: the four inputs followed by the two results.
        assertEquals(Arrays.asList("10.0 4.0 1.0 2.0 1.6666666 3.3333333","10.0 4.0 1.0 5.0 1.1111112 5.5555553"),
            Files.readAllLines(dades.toPath()));
        assertTrue(Files.readString(new File(carpeta.getRoot(),"prova.eps").toPath()).startsWith("%!PS-Adobe"));
    }
}
