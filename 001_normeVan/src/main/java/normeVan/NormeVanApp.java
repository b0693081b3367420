package normeVan;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class NormeVanApp extends SingleFrameApplication {
    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        // startup runs once after launch and builds the single main frame.
        show(new NormeVanView(this));
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * Windows shown in our application come fully initialized from the GUI
     * builder, so this additional configuration is not needed.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of NormeVanApp
     */
    public static NormeVanApp getApplication() {
        // Returns the instance that launch created, so it is only usable once main has run.
        return Application.getInstance(NormeVanApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // launch creates the application on the Swing event thread and calls startup there.
        launch(NormeVanApp.class, args);
    }
}
