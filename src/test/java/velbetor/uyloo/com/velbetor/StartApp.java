package velbetor.uyloo.com.velbetor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the app from its launcher activity, prints each screen
 * and takes typed actions from standard input until it ends: "tap ID", "type ID TEXT", "back".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        Device device = new Device().start();
        System.out.print(device.screen());
        System.out.print(device.settle().screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 3);
            try {
                if (w[0].equals("tap")) device.tap(w[1]);
                else if (w[0].equals("type")) device.type(w[1], w.length > 2 ? w[2] : "");
                else if (w[0].equals("back")) device.back();
                else if (!w[0].isEmpty()) System.out.println("actions: tap ID | type ID TEXT | back");
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(device.screen());
        }
    }
}
