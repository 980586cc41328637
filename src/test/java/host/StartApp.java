package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import app.configstore.ConfigContainer;

import com.google.android.gms.internal.ads.RemoteConfigClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import server.EarthquakeServer;
import server.IconServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app here (README's start command), not a test: Robolectric creates
 * the app's own Application from the manifest, this starts one activity with the action, data and
 * extras given as system properties, runs the main looper and writes what the window shows to
 * start.out: the view tree as text (views.txt) and a picture (screen.png). With start.message (a file holding
 * a JSON object, the message's data: a string member is passed as it is, any other as its JSON text) it first
 * delivers that data message as the push platform would (Push) and writes the notifications then shown
 * (notifications.txt). With start.remote (a file holding a JSON object of remote settings; a value that is not a
 * string is passed as its JSON text) the remote settings stand-in answers the app's fetch with those values. The
 * promoted apps' icons come from the icon stand-in (stubs/server), unless launcher.url names another server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String activity = System.getProperty("start.activity", "com.kb.apps.earthquakes.MainActivity");
        File out = new File(System.getProperty("start.out", "start-out"));
        Intent intent = new Intent();
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) intent.setAction(action);
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) intent.setData(Uri.parse(data));
        // start.extras: name=value pairs separated by commas; whole numbers are passed as long, with a
        // trailing i (magnitude=5i) as int
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String name = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (value.matches("-?\\d+")) intent.putExtra(name, Long.parseLong(value));
            else if (value.matches("-?\\d+i")) intent.putExtra(name, Integer.parseInt(value.substring(0, value.length() - 1)));
            else intent.putExtra(name, value);
        }
        // The stand-in earthquake server (stubs/server) with its data file, unless earthquakes.base.url names one
        if (System.getProperty("earthquakes.base.url") == null) {
            EarthquakeServer.start(0, EarthquakeServer.DATA).useFromThisProcess();
        }
        if (System.getProperty("launcher.url") == null) {
            System.setProperty("launcher.url", new IconServer(new File(IconServer.ICONS), 0).launcherUrl());
        }
        String remote = System.getProperty("start.remote", "");
        if (!remote.isEmpty()) {
            RemoteConfigClient.getInstance().fetchedConfigs = new ConfigContainer(new JSONObject(
                    new String(Files.readAllBytes(new File(remote).toPath()), StandardCharsets.UTF_8)));
        }
        Device.start(RuntimeEnvironment.getApplication());
        String message = System.getProperty("start.message", "");
        if (!message.isEmpty()) {
            Map<String, String> messageData = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> member : JsonParser.parseString(
                    new String(Files.readAllBytes(new File(message).toPath()), StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                JsonElement value = member.getValue();
                messageData.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            Push.deliver(RuntimeEnvironment.getApplication(), messageData);
            StringBuilder shown = new StringBuilder();
            for (Notification notification : shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications()) {
                shown.append(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
                        .append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
            }
            out.mkdirs();
            Files.write(new File(out, "notifications.txt").toPath(), shown.toString().getBytes(StandardCharsets.UTF_8));
            System.out.println("notifications:\n" + shown);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activity);
        Activity started = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the work the activity scheduled (the earthquake sync) finishes, and the screen shows its result
        Device.settle(RuntimeEnvironment.getApplication(), 20000);
        write(started.getWindow().getDecorView().getRootView(), out);
    }

    static void write(View root, File out) throws IOException {
        out.mkdirs();
        StringBuilder tree = new StringBuilder();
        describe(root, 0, tree);
        Files.write(new File(out, "views.txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println(tree);
    }

    private static void describe(View view, int depth, StringBuilder tree) {
        if (view.getVisibility() == View.GONE) return;
        tree.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                tree.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                tree.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) tree.append(" \"").append(text).append('"');
        }
        if (view.getVisibility() == View.INVISIBLE) tree.append(" (invisible)");
        tree.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, tree);
        }
    }
}
