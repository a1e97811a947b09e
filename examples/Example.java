/*
 * Runs the shell helpers, the JSON wrapper, a config item and two resource ids once each and
 * prints every result to stdout. The shell calls share one session until closeShell, so the
 * earlier cd and export shape what the later commands print.
 */
import app.config.ConfigItem;
import app.json.JsonWrapper;
import app.resource.DrawableRes;
import app.resource.LayoutRes;
import app.shell.ShellUtils;
import org.json.JSONObject;

/**
 * Calls the library as an app would and prints what comes back.
 */
public class Example {
    public static void main(final String[] args) {
        ShellUtils.execute("cd /tmp");
        System.out.println("pwd: " + ShellUtils.executeOutput("pwd"));
        // executeLines puts stdout lines first and stderr lines after them, so the ls error line
        // prints after out.
        System.out.println("lines: " + ShellUtils.executeLines("echo out; ls /no-such-dir"));
        System.out.println("root: " + ShellUtils.isRooted());
        System.out.println("sh in PATH: " + ShellUtils.existsInPath("sh"));
        // getProperty reads the file named by GETPROP_FILE, so this export lets the next line find
        // the model.
        ShellUtils.execute("echo ro.product.model=Example > /tmp/example.prop; export GETPROP_FILE=/tmp/example.prop");
        System.out.println("getprop ro.product.model: " + ShellUtils.getProperty("ro.product.model"));
        System.out.println("remount of /tmp: " + ShellUtils.remount("rw", "/tmp"));
        ShellUtils.closeShell();
        // Closing drops the shell with its cd, so pwd no longer gives /tmp.
        System.out.println("pwd after closeShell: " + ShellUtils.executeOutput("pwd"));

        final JsonWrapper json = new JsonWrapper(new JSONObject("{\"name\":\"demo\",\"size\":3}"));
        // size holds a number, not a string, so it prints null just like the missing key.
        System.out.println("json name: " + json.getStringOrNull("name") + ", size: " + json.getStringOrNull("size")
                + ", missing: " + json.getStringOrNull("missing"));

        final ConfigItem item = new ConfigItem("header", 0, 16);
        System.out.println("config: " + item.label + " " + item.offset + " " + item.length + " " + item.enabled);
        System.out.println("ids: " + DrawableRes.abc_vector_test + " " + LayoutRes.abc_action_bar_title_item);
    }
}
