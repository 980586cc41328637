/*
 * Holds one app entry as Gson reads it from the JSON fields "package", "code", "url", "title" and
 * "visibility". It also holds resource ids for the title, icon and visibility, which AppMenu
 * prefers over the JSON values. getLocalizedTitle picks a title for the device language with
 * fallbacks. isIconCached reports whether an icon is available as a resource or as a file in the
 * app's files directory.
 */
package app.launcher;

import android.app.Application;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppReference {

    @SerializedName("package")
    private String packageName;
    @SerializedName("code")
    private String code;
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private Map<String, String> title;
    @SerializedName("visibility")
    private Map<String, Boolean> visibility;
    private Integer titleResId;
    private Integer iconResId;
    private Integer visibilityResId;

    public String getCode() {
        return code;
    }

    public Integer getTitleResId() {
        return titleResId;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    public Integer getVisibilityResId() {
        return visibilityResId;
    }

    public String getPackageName() {
        return packageName;
    }

    public Map<String, Boolean> getVisibility() {
        return visibility;
    }

    /**
     * The fallback chain is "en", then "ru", then code, and an entry for the device language wins
     * when present. E.g. language "de" with title {en:"Mail"} gives "Mail". title must be non-null
     * here.
     */
    public String getLocalizedTitle() {
        String fallback = title.get("en");
        if (fallback == null) {
            fallback = title.get("ru");
            if (fallback == null) {
                fallback = code;
            }
        }
        // getOrDefault returns the mapped value even when that value is null.
        return title.getOrDefault(Locale.getDefault().getLanguage(), fallback);
    }

    public void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    public boolean isIconCached(Application context) {
        // A set icon resource id counts as cached without touching the file system; otherwise code
        // "mail" checks for the file "app_mail.png".
        return this.iconResId != null || new File(context.getFilesDir(), "app_" + code + ".png").isFile();
    }

    public String toString() {
        return "AppReference(package=" + packageName + ", code=" + code + ", url=" + url + ", title=" + title + ", visibility=" + visibility + ", titleResId=" + titleResId + ", iconResId=" + iconResId + ", visibilityResId=" + visibilityResId + ')';
    }

    public int hashCode() {
        // The first four fields are dereferenced directly, so hashing requires packageName, code,
        // url and title to be non-null; the resource ids and the visibility map count as 0 when
        // null.
        int result = packageName.hashCode();
        result = result * 31 + code.hashCode();
        result = result * 31 + url.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + (visibility == null? 0 : visibility.hashCode());
        result = result * 31 + (titleResId == null? 0 : titleResId.hashCode());
        result = result * 31 + (iconResId == null? 0 : iconResId.hashCode());
        result = result * 31 + (visibilityResId == null? 0 : visibilityResId.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppReference)) return false;
        AppReference that = (AppReference) other;
        if (!Intrinsics.areEqual(this.packageName, that.packageName)) return false;
        if (!Intrinsics.areEqual(this.code, that.code)) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.visibility, that.visibility)) return false;
        if (!Intrinsics.areEqual(this.titleResId, that.titleResId)) return false;
        if (!Intrinsics.areEqual(this.iconResId, that.iconResId)) return false;
        if (!Intrinsics.areEqual(this.visibilityResId, that.visibilityResId)) return false;
        return true;
    }

    public static final String KEY = "applications";

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
