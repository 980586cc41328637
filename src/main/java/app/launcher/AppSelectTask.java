/*
 * Callback that, when run, makes its app the selected one in the view model's selectedApp
 * LiveData; AppIcons.downloadIcon receives one for each uncached app.
 */
package app.launcher;

import androidx.lifecycle.MutableLiveData;

public final class AppSelectTask implements Runnable {
    public final AppReferenceViewModel viewModel;
    public final AppReference appReference;

    public AppSelectTask(AppReferenceViewModel viewModel, AppReference appReference) {
        this.viewModel = viewModel;
        this.appReference = appReference;
    }

    @Override
    public final void run() {
        AppReferenceViewModel appReferenceViewModel = this.viewModel;
        AppReference appReference = this.appReference;
        MutableLiveData<AppReference> selectedApp = appReferenceViewModel.selectedApp;
        // setValue must be called on the main thread, unlike postValue.
        selectedApp.setValue(appReference);
    }
}
