package codes;

// Stand-in: datatransport's Priority, stored by its code (0 DEFAULT, 1 VERY_LOW, 2 HIGHEST).
public enum SourceType {
    DEFAULT, VERY_LOW, HIGHEST;

    public static SourceType fromCode(int code) {
        return values()[code];
    }
}
