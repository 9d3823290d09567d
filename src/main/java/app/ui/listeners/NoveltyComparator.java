/*
 * Orders NoveltyEntity objects by ascending id using the id's own compareTo; both arguments must
 * be NoveltyEntity with non-null ids.
 */
package app.ui.listeners;

import java.util.Comparator;

import app.db.entity.NoveltyEntity;

public final class NoveltyComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        NoveltyEntity firstNovelty = (NoveltyEntity) first;
        NoveltyEntity secondNovelty = (NoveltyEntity) second;

        return firstNovelty.id.compareTo(secondNovelty.id);
    }
}
