package app.ads2;

import apiclient.ApiClient;
import apiresult.ApiResult;

import app.settings.RemoteConfigRepository;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import tasks.OnCompleteListener;
import tasks.Task;

public final class SettingsUpdateListener implements ApiClient.ResultCallback, OnCompleteListener {
    public final Object owner;

    /**
     * Each callback casts owner to its own type, so owner must match the callback actually in use.
     */
    public SettingsUpdateListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result) {
        ((CallbackOwner) owner).getClass();
    }

    @Override
    public final void onComplete(Task task) {

        final RemoteConfigRepository repository = (RemoteConfigRepository) owner;
        RemoteConfigRepository.Companion companion = RemoteConfigRepository.LOCK;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // On failure the settings stay as they were; only a warning is logged.
        if (task.isSuccessful()) {
            Logger2.log.info("successful update remote settings");
            repository.settings.i(RemoteConfigRepository.collectRemoteValues());
        } else {
            Logger2.log.warn("fail to update remote settings");
        }

    }
}
