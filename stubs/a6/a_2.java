package a6;

// Stand-in: Maps SDK GoogleMap listener interfaces that merged lambdas declare: e_2 and g_2 (unidentified: each is
// told a(map object)) by app.firebase.bridge.TaskResultHandler, k_2 (the my-location button listener, whose call
// maps.remote.OnMyLocationButtonClickStub handles) by app.location.StatisticObserver.
public final class a_2 {
    public interface e_2 {
        void a(c6.f_2 mapObject);
    }

    public interface g_2 {
        void a(c6.f_2 mapObject);
    }

    public interface k_2 {
    }
}
