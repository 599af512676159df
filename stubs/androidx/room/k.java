// Thin replacement for Room's InvalidationTracker (renamed k): tells observers which tables a write touched.
package androidx.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class k {
    private static final Pattern WRITTEN_TABLE = Pattern.compile("(?i)(?:INTO|UPDATE|FROM)\\s+`?(\\w+)");

    /** The known tables by lower-case name. */
    public final Map<String, Integer> d_3 = new HashMap<>();
    public final j j_3;
    private final Set<String> written = ConcurrentHashMap.newKeySet();
    private final List<a> observers = new CopyOnWriteArrayList<>();

    k(t database, String[] tables) {
        j_3 = new j(database);
        for (int index = 0; index < tables.length; ++index) {
            d_3.put(tables[index].toLowerCase(Locale.US), index);
        }
    }

    /** Resolves view names to their tables; there are no views, so each name stands for itself. */
    public String[] d(String[] names) {
        return names;
    }

    public void addObserver(a observer) {
        observers.add(observer);
    }

    public void removeObserver(a observer) {
        observers.remove(observer);
    }

    public void noteWrite(String sql) {
        Matcher matcher = WRITTEN_TABLE.matcher(sql);
        if (matcher.find()) {
            written.add(matcher.group(1).toLowerCase(Locale.US));
        }
    }

    void dispatch() {
        Set<String> tables = new HashSet<>(written);
        written.removeAll(tables);
        for (a observer : observers) {
            for (String table : observer.tables) {
                if (tables.contains(table)) {
                    observer.onInvalidated.run();
                    break;
                }
            }
        }
    }

    public static final class a {
        final Set<String> tables = new HashSet<>();
        final Runnable onInvalidated;

        public a(String[] tables, Runnable onInvalidated) {
            for (String table : tables) {
                this.tables.add(table.toLowerCase(Locale.US));
            }
            this.onInvalidated = onInvalidated;
        }
    }
}
