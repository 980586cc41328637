package mapping;

// Stand-in: the event store's row function type that LoadingVisibilityObserver also declares (apply is the store
// function's).
public interface Mapper {
    Object apply(Object arg);
}
