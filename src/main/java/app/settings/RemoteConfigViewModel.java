/*
 * Gives each view model the settings LiveData of one shared RemoteConfigRepository, creating the
 * repository on first use with double-checked locking on LOCK.
 */
package app.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public final class RemoteConfigViewModel extends AndroidViewModel {

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Map<String, String>> settings;

    public RemoteConfigViewModel(Application application) throws Exception {
        super(application);

        RemoteConfigRepository instanceOrInit = RemoteConfigRepository.instance;
        // If the constructor throws, instance stays null and the next view model retries the
        // construction.
        if (instanceOrInit == null) {
            synchronized (RemoteConfigRepository.LOCK) {
                RemoteConfigRepository newInstance = RemoteConfigRepository.instance;
                if (newInstance == null) {
                    newInstance = new RemoteConfigRepository(application);
                    RemoteConfigRepository.instance = newInstance;
                }
                instanceOrInit = newInstance;
            }
        }
        // The same LiveData object is shared, so every view model observes the same updates.
        this.settings = instanceOrInit.settings;
    }
}
