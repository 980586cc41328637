// Data binding's BaseObservable (databinding-runtime is not served). Callbacks are kept in databinding-common's
// CallbackRegistry.
package androidx.databinding;

/**
 * Unlike the library class, this has no notifyPropertyChanged; notifyChange, sending property id
 * 0, is its only notifier.
 */
public class BaseObservable implements Observable {
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks == null)
            callbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback cb, Observable sender, int propertyId, Void unused) {
                    cb.onPropertyChanged(sender, propertyId);
                }
            });
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null)
            callbacks.remove(callback);
    }

    /** Tells every callback that all properties changed. */
    public void notifyChange() {
        if (callbacks != null)
            callbacks.notifyCallbacks(this, 0, null);
    }
}
