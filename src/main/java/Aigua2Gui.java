/*
 * Builds an AWT form with four number fields and two result labels, and recomputes the results
 * when Calcular is pressed or Enter is pressed in a field. calcular parses the fields, passes them
 * to Aigua2Calculs and shows its conc and q. When plot or eps is set, it also appends the inputs
 * and results to nom and starts gnuplot on that file. init must run before any event, since
 * calcular reads the fields that init creates.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.io.FileWriter;
import java.io.IOException;

class Aigua2Gui extends Frame {

    TextField txtT,txtR,txtL,txtV;
    Button    btnCalcular,btnSortir;
    Label     lblTasa,lblFlux,lblConstant,lblTemps,lblConc,lblConcValue,lblQuantitat,lblQuantitatValue;
    Aigua2Calculs calcul=null;
    /**
     * Opened in append mode and never truncated, so points from earlier runs stay in the data file
     * and in later plots.
     */
    String        nom="sensenom.dat";

    boolean       plot=false;
    boolean       eps=false;

    float         t=0.0f;
    float         r=0.0f;
    float         l=0.0f;
    float         v=0.0f;
    float         conc=0.0f;
    float         q=0.0f;

    Aigua2Gui(String s) {
        super(s);
    }

    public void init() {
        // Zero rows with two columns lets the rows grow as needed, so the add calls below pair
        // each label with the widget after it.
        setLayout(new GridLayout(0,2,10,10));

        txtT=new TextField(Float.toString(t));
        txtR=new TextField(Float.toString(r));
        txtL=new TextField(Float.toString(l));
        txtV=new TextField(Float.toString(v));
        btnCalcular=new Button("Calcular");
        btnSortir=new Button("Sortir");
        lblTasa=new Label("Tasa d'abocament");
        lblFlux=new Label("Flux");
        lblConstant=new Label("Constant radioactiva");
        lblTemps=new Label("Temps de transit");
        lblConc=new Label("Concentracio");
	lblConcValue=new Label(Float.toString(conc));
        lblQuantitat=new Label("Quantitat");
	lblQuantitatValue=new Label(Float.toString(q));

        add(lblTasa);
        add(txtT);
        add(lblFlux);
        add(txtR);
        add(lblConstant);
        add(txtL);
        add(lblTemps);
        add(txtV);
        add(lblConc);
        add(lblConcValue);
	add(lblQuantitat);
        add(lblQuantitatValue);
	add(btnCalcular);
        add(btnSortir);

	pack();
    }

    /**
     * Buttons are told apart by their label text, passed as arg; Enter in any text field
     * recalculates.
     */
    public boolean action(Event e,Object arg) {
        if (e.target instanceof Button) {
            return accioBoto((String) arg);
        } else if (e.target instanceof TextField) {
            return accioCamp((TextField) e.target);
        }
        return true;
    }

    public boolean accioBoto(String arg) {
        if (arg.equals("Calcular")) {
            calcular();
        }
        if (arg.equals("Sortir")) {
            System.exit(0);
        }
        return true;
    }

    public boolean accioCamp(TextField txt) {
        calcular();
        return true;
    }

    public void calcular() {
        // Each field's text must parse as a float before anything is computed or shown.
        Float	xt=Float.valueOf(txtT.getText());
        Float	xr=Float.valueOf(txtR.getText());
        Float	xl=Float.valueOf(txtL.getText());
        Float	xv=Float.valueOf(txtV.getText());

	t=xt.floatValue(); r=xr.floatValue(); l=xl.floatValue(); v=xv.floatValue();

        calcul=new Aigua2Calculs(t,r,l,v);

        conc=(float) calcul.conc;
	q=(float) calcul.q;

        lblConcValue.setText(Float.toString(conc));
        lblQuantitatValue.setText(Float.toString(q));

        // Each calculation adds a line "t r l v conc q" to nom; gnuplot draws them all, one point
        // per line: in a window that stays open (-p), or as an EPS file beside nom (-e).
        if (plot || eps) {
            try {
                FileWriter fitxer=new FileWriter(nom,true);
                fitxer.write(t+" "+r+" "+l+" "+v+" "+conc+" "+q+"\n");
                fitxer.close();
                String ordres="plot '"+nom+"' using 0:5 with linespoints title 'Concentracio',"
                    +" '' using 0:6 with linespoints title 'Quantitat'";
                // For EPS, the output name swaps a trailing .dat for .eps, e.g. sensenom.dat
                // becomes sensenom.eps.
                if (eps) ordres="set terminal postscript eps; set output '"+nom.replaceAll("\\.dat$",".eps")+"'; "+ordres;
                // The gnuplot process is started and not waited on; its output goes to this
                // program's console.
                new ProcessBuilder("gnuplot","-persist","-e",ordres).inheritIO().start();
            } catch (IOException e) {
                System.err.println(e);
            }
        }
    }

    public boolean handleEvent(Event event) {

        switch (event.id) {
            // Closing the window ends the program, as Sortir does.
            case Event.WINDOW_DESTROY:
                System.exit(0);
                break;
            default:
                break;
        }

        return super.handleEvent(event);
    }
}
