/**
 * Sets gui.plot for -p or --gnuplot and gui.eps for -e or --eps, then builds and shows the window.
 */
class Aigua2
{
    public static void main(String[] arg)
    {
        Aigua2Gui gui = new Aigua2Gui("Aigua2");

        for (int i=0; i < arg.length; i++) {
            if (arg[i].equals("-p") || arg[i].equals("--gnuplot")) gui.plot=true;
            if (arg[i].equals("-e") || arg[i].equals("--eps"))     gui.eps=true;
        }

        gui.init();
        gui.show();
    }
}
