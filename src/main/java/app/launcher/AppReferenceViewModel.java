/*
 * Parses a JSON list of app references and attaches a bundled round launcher icon to each app that
 * has one in the package. It then starts an icon download for every app whose icon is not cached,
 * and publishes the parsed list through apps. Each download gets an AppSelectTask callback that
 * writes its app to selectedApp, so the list and the selection reach observers through separate
 * LiveData fields.
 */
package app.launcher;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.solvivex.toolkitx.core.apps.AppReferenceListType;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import app.actions.AppIcons;

public final class AppReferenceViewModel extends AndroidViewModel {

    /**
     * Starts as an empty list, so observers get a list even before the first update.
     */
    public final MutableLiveData<List<AppReference>> apps = new MutableLiveData(CollectionsKt.emptyList());

    /**
     * Stays unset until an AppSelectTask runs and writes its app here.
     */
    public final MutableLiveData<AppReference> selectedApp = new MutableLiveData<>();

    public AppReferenceViewModel(Application application) {
        super(application);
    }

    public final void updateFromJson(Resources resources, String json, String packageName) {
        List applications;
        // Input of four or fewer characters, such as "[]" or "null", is ignored, and apps keeps
        // its previous value.
        if (json == null || json.length() <= 4) {
            return;
        }
        try {
            Logger.info("loading applications from json - " + json);
            applications = (List) new Gson().fromJson(json, TypeToken.get(new AppReferenceListType().getType()));
            Iterable iterable = (Iterable) applications;
            // Attach the bundled round launcher icon matching each app code, if present
            ArrayList appsWithIcons = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                AppReference app = (AppReference) iterator.next();
                // getIdentifier returns 0 when no such resource exists. For code "mail" the lookup
                // of mipmap ic_launcher_mail_round either yields a positive id or leaves the app's
                // icon id untouched.
                int identifier = resources.getIdentifier("ic_launcher_" + app.getCode() + "_round", "mipmap", packageName);
                if (identifier > 0) {
                    app.setIconResId(identifier);
                }
                appsWithIcons.add(app);
            }
            ArrayList uncachedApps = new ArrayList();
            for (Object item : appsWithIcons) {
                AppReference appReference = (AppReference) item;
                Application application = getApplication();
                // Apps with cached icons skip the download, so no selection is triggered for them
                // from here.
                if (!appReference.isIconCached(application)) {
                    uncachedApps.add(item);
                }
            }
            // Fetch missing icons; each completion selects its app
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(uncachedApps, 10));
            Iterator uncachedIterator = uncachedApps.iterator();
            while (uncachedIterator.hasNext()) {
                AppReference appReference = (AppReference) uncachedIterator.next();
                Application application = getApplication();
                AppIcons.downloadIcon(application, appReference.getCode(), new AppSelectTask(this, appReference));
                results.add(Unit.INSTANCE);
            }
            // These are the same objects that got icon ids above, so the published list carries
            // them. postValue, as this runs on a background dispatcher.
            this.apps.postValue(applications);
        } catch (Exception e) {
            // Any failure is logged and swallowed. Because the post is the last step, apps keeps
            // its prior value, and downloads already started are not cancelled.
            Logger.error(e, "error during application links population");
        }
    }
}
