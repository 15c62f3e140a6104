/*
 * MIDlet entry point that, on the first start only, hands itself to AppDisplay and then shows a
 * new MainCanvas.
 */
package misp;

import javax.microedition.midlet.MIDlet;

import unnamed.AppDisplay;

public class MISP extends MIDlet
{
    private boolean firstStart = true;

    public MISP()
    {
    }

    public void startApp()
    {
        // MIDP calls startApp again on resume after pauseApp, so this flag keeps the canvas from
        // being recreated.
        if (firstStart)
        {
            firstStart = false;
            AppDisplay.init(this);
            AppDisplay.switchScreen(new MainCanvas());
        }
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }
}
