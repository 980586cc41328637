/*
 * Pairs a notification text with a list of Long ids, compared by value. equals uses Objects.equals
 * and so accepts null fields, while hashCode dereferences text and idList directly, so both must
 * be non-null before an instance is hashed, for example as a map key or in a set.
 */
package com.kb.apps.earthquakes.model;

import java.util.List;
import java.util.Objects;

public final class NotificationData {
    private final List<Long> idList;
    private final String text;

    public final List<Long> getIdList() {
        return this.idList;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationData)) {
            return false;
        }
        NotificationData notificationData = (NotificationData) other;
        // The list comparison follows List.equals, so the same ids in a different order are not
        // equal.
        return Objects.equals(this.text, notificationData.text) && Objects.equals(this.idList, notificationData.idList);
    }

    public int hashCode() {
        return (this.text.hashCode() * 31) + this.idList.hashCode();
    }

    public String toString() {
        return "NotificationData(text=" + this.text + ", idList=" + this.idList + ")";
    }

    public NotificationData(String text, List<Long> idList) {
        this.text = text;
        this.idList = idList;
    }
}
