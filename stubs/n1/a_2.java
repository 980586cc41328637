package n1;

// Room's TableInfo with its Column (a_3: primary key position first) and Index (d_2) under the
// short names the generated schema check uses; hands on to androidx.room.util.TableInfo.
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class a_2 {
    public final TableInfo info;

    private a_2(TableInfo info) {
        this.info = info;
    }

    public a_2(String name, Map<String, a_3> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<d_2> indices) {
        this(build(name, columns, foreignKeys, indices));
    }

    private static TableInfo build(String name, Map<String, a_3> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> tableColumns = new HashMap<>();
        for (Map.Entry<String, a_3> entry : columns.entrySet())
            tableColumns.put(entry.getKey(), entry.getValue().column);
        Set<TableInfo.Index> tableIndices = new HashSet<>();
        for (d_2 index : indices)
            tableIndices.add(index.index);
        return new TableInfo(name, tableColumns, foreignKeys, tableIndices);
    }

    public static a_2 a(q1.c_2 db, String tableName) {
        return new a_2(TableInfo.read(db.database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && info.equals(((a_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_3 {
        public final TableInfo.Column column;

        public a_3(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class d_2 {
        public final TableInfo.Index index;

        public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
            index = new TableInfo.Index(name, unique, columns, orders);
        }
    }
}
