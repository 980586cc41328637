/*
 * Reacts to completed remote-settings tasks for the object passed in as owner. On a finished Task
 * it casts the owner to RemoteConfigRepository, and on success it posts freshly collected remote
 * values to that repository's settings. A failed task only logs a warning. A Result callback only
 * casts the owner to CallbackOwner. An owner of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.ads2;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import app.settings.RemoteConfigRepository;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SettingsUpdateListener implements ResultCallback, OnCompleteListener {
    public final Object owner;

    public SettingsUpdateListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Result result) {
        ((CallbackOwner) owner).getClass();
    }

    @Override
    public final void onComplete(Task task) {

        final RemoteConfigRepository repository = (RemoteConfigRepository) owner;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // Nothing is posted on failure, so the previously published settings stay in place.
        if (task.isSuccessful()) {
            Logger.info("successful update remote settings");
            repository.settings.postValue(RemoteConfigRepository.collectRemoteValues());
        } else {
            Logger.warn("fail to update remote settings");
        }

    }
}
