/*
 * Applies a remote settings map to the screen off the main thread, as the body of the coroutine
 * that SettingsChangedHandler launches. It first passes the applications entry to the menu model.
 * It then overwrites fields of the current ad config with the entries keyed for this app's
 * package, replaces the ad factor map, and finally posts the config so observers on the main
 * thread pick it up. invoke builds a fresh instance through create and runs its body once.
 */
package app.activity;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import app.ads.AdConfig;
import app.ads.AdsViewModel;
import app.launcher.AppReferenceViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solvivex.toolkitx.core.activity.StandardActivity$initSettingsObservers$2$1", f = "StandardActivity.kt", l = {}, m = "invokeSuspend")
public final class SettingsUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final BaseNavigationActivity activity;

    public final Map<String, String> values;

    public SettingsUpdateCoroutine(BaseNavigationActivity activity, Map<String, String> values, Continuation<? super SettingsUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.values = values;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, instead of running the body.
        kotlin.ResultKt.throwOnFailure(obj);
        BaseNavigationActivity screenActivity = activity;
        AppReferenceViewModel menuViewModel = screenActivity.getMenuViewModel();
        // Null when the map has no applications entry; the value is handed over unchanged.
        String applicationsJson = values.get("applications");
        Resources resources = screenActivity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        String packageName = screenActivity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        menuViewModel.updateFromJson(resources, applicationsJson, packageName);
        AdsViewModel adViewModel = screenActivity.getAdViewModel();
        adViewModel.getClass();
        String packageName2 = adViewModel.getApplication().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName2, "getApplication<Application>().packageName");
        // Builds the per-app key part: dots become underscores and letters are lowercased with the
        // root locale. For example, a package a.B.c gives a_b_c and keys such as
        // ads_a_b_c_bannerPrimary.
        String lowerCase = kotlin.text.StringsKt.replace(packageName2, ".", "_", false).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        MutableLiveData<AdConfig> configLiveData = adViewModel.configLiveData;
        AdConfig config = configLiveData.getValue();
        if (config != null) {
            Map<String, String> map = values;
            String str2 = map.get("ads_" + lowerCase + "_bannerPrimary");
            // Each field is overwritten only when its key is present, so settings absent from this
            // map keep their earlier values.
            if (str2 != null) {
                config.bannerPrimary = str2;
            }
            String str3 = map.get("ads_" + lowerCase + "_bannerFallback");
            if (str3 != null) {
                config.bannerFallback = str3;
            }
            String str4 = map.get("ads_" + lowerCase + "_screenPrimary");
            if (str4 != null) {
                config.screenPrimary = str4;
            }
            String str5 = map.get("ads_" + lowerCase + "_screenFallback");
            if (str5 != null) {
                config.screenFallback = str5;
            }
            String str6 = map.get("ads_" + lowerCase + "_adScreenInterval");
            if (str6 != null) {
                // A non-numeric value throws NumberFormatException; fields already set above stay
                // changed on the object, but nothing is posted.
                config.adScreenInterval = Integer.parseInt(str6);
            }
            String str7 = map.get("ads_" + lowerCase + "_adScreenOffset");
            if (str7 != null) {
                config.adScreenOffset = Integer.parseInt(str7);
            }
            // Collects every entry whose key starts with ads_ and ends with _adFactor, whatever
            // its package part, keeping the map's iteration order.
            Iterable entrySet = map.entrySet();
            ArrayList adFactorEntries = new ArrayList();
            for (Object entryObject : entrySet) {
                Map.Entry entry = (Map.Entry) entryObject;
                boolean startsWith = kotlin.text.StringsKt.startsWith((String) entry.getKey(), "ads_", false);
                boolean matches = false;
                if (startsWith) {
                    if (!kotlin.text.StringsKt.endsWith((String) entry.getKey(), "_adFactor", false)) {
                    } else {
                        matches = true;
                    }
                }
                if (matches) {
                    adFactorEntries.add(entryObject);
                }
            }
            int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(adFactorEntries, 10));
            // The capacity is derived from the number of matches and is never below 16.
            LinkedHashMap adFactors = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object adFactorObject : adFactorEntries) {
                Map.Entry adFactorEntry = (Map.Entry) adFactorObject;
                adFactors.put(adFactorEntry.getKey(), adFactorEntry.getValue());
            }
            // Replaces the whole factor map, so factors absent from this update are dropped.
            config.adFactors = adFactors;
        } else {
            config = null;
        }
        // postValue is used because this runs on an IO thread; when no config was held, null is
        // posted.
        configLiveData.postValue(config);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a new instance carrying the same activity and settings map.
        return (Continuation<kotlin.Unit>) (Continuation) (new SettingsUpdateCoroutine(this.activity, this.values, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Runs the body directly, with Unit as the resume value.
        return ((SettingsUpdateCoroutine) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }
}
