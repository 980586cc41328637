package a6;

// Stand-in: two Maps SDK GoogleMap listener interfaces (unidentified: each is told a(map object)) that
// app.firebase.bridge.TaskResultHandler implements; nothing registers it as either.
public final class a_2 {
    public interface e_2 {
        void a(c6.f_2 mapObject);
    }

    public interface g_2 {
        void a(c6.f_2 mapObject);
    }
}
